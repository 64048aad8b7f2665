/*
 * Supplies the NTRIP screen with the current RTCM config from app state and matches it to a saved
 * profile name by ip and user.
 */
package net.ralnetra.rnap.ui.rtcmInfo.ntrip

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.lifecycle.ViewModel

import javax.inject.Inject

import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.manager.NtripConfigManager

@HiltViewModel
class NtripInfoViewModel @Inject constructor(private val appManager: AppManager) : ViewModel() {
    var configList: ArrayList<NtripConfigManager>? = null

    // The last profile matching both ip and user wins.
    fun getSelectedNtrip(ip: String, username: String): String {
        // Stays empty if configList was never loaded or no profile matches.
        var name = ""
        configList?.forEach {
            if (it.ip == ip && it.user == username) name = it.profileName
        }
        return name
    }

    fun prepareConfigList(context: Context) {
        // Replaces any earlier list on each call.
        configList = NtripConfigManager.restoreConfig(context)
    }

    fun getRtcmInfo() = appManager.getAppState().rtcmInfo?.config
}
