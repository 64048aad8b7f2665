/*
 * Hilt view model for the map step; it holds no state.
 */
package net.ralnetra.rnap.ui.rtcmwizard.map

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject

@HiltViewModel
class MapViewModel @Inject constructor(
): ViewModel() {

}
