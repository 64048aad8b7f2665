package net.ralnetra.rnap.ui.rtcmwizard.map

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Injected with no dependencies and holds no state.
 */
class MapViewModel @Inject constructor(
): ViewModel() {

}
