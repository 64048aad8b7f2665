/*
 * Gives the radio info screen the radio settings held in the app manager's current state, or null
 * when the state holds none.
 */
package net.ralnetra.rnap.ui.rtcmInfo.radio

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.models.RadioInfo

@HiltViewModel
class RadioInfoViewModel @Inject constructor(
    private val appManager: AppManager
) : ViewModel() {
    fun getRadioInfo(): RadioInfo? = appManager.getAppState().radioInfo
}
