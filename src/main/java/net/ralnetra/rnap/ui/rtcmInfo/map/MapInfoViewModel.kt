/*
 * Gives the map screen the raw NMEA sentence of the current GPS position from the app state, or
 * null when there is no GPS info or position.
 */
package net.ralnetra.rnap.ui.rtcmInfo.map

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import net.ralnetra.rnap.manager.AppManager

@HiltViewModel
class MapInfoViewModel @Inject constructor(private val appManager: AppManager): ViewModel() {
    fun getNmea(): String? {
        return appManager.getAppState().gpsInfo?.position?.nmea
    }
}
