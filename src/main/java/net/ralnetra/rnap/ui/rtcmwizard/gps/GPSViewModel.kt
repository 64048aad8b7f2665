/*
 * Drives a GPS screen by sending GPS requests over the Bluetooth service and taking the replies as
 * a registered OnGPSResponse listener. It registers itself on creation and unregisters in
 * onCleared. A reported position arrives as NMEA text, is parsed into a GGA sentence and posted. A
 * reported mode is posted as its internal flag. setGPSConfig goes the other way: it stores the
 * coordinates in the setting profile and sends a GGA sentence it builds from them.
 */
package net.ralnetra.rnap.ui.rtcmwizard.gps

import dagger.hilt.android.lifecycle.HiltViewModel
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.ralnetra.connector.messages.gps.GPSRequest
import net.ralnetra.connector.messages.gps.GPSResponse
import net.ralnetra.connector.messages.rtcm.RTCMRequest
import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.bluetooth.OnGPSResponse
import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.manager.ListenerRegister
import net.sf.marineapi.nmea.parser.SentenceFactory
import net.sf.marineapi.nmea.sentence.GGASentence
import net.sf.marineapi.nmea.sentence.SentenceId
import net.sf.marineapi.nmea.sentence.TalkerId
import net.sf.marineapi.nmea.util.GpsFixQuality
import net.sf.marineapi.nmea.util.Position
import net.sf.marineapi.nmea.util.Time
import net.sf.marineapi.nmea.util.Units

@HiltViewModel
class GPSViewModel @Inject constructor(
        private val service: BluetoothService,
        private val listenerRegister: ListenerRegister,
        private val appManager: AppManager
) : ViewModel(), OnGPSResponse {

    /**
     * Uses postValue, so the listener callbacks can set it from any thread.
     */
    private val _gga = MutableLiveData<GGASentence>()
    val gga: LiveData<GGASentence> = _gga

    /**
     * Holds true when the device reports an internal position source.
     */
    private val _mode = MutableLiveData<Boolean>()
    val mode: LiveData<Boolean> = _mode

    init {
        listenerRegister.register(this)
    }


    override fun onCleared() {
        listenerRegister.unregister(this)
        super.onCleared()
    }

    override fun onGPSPosition(gpsResponse: GPSResponse.GPSPosition) {
        // The cast means a reply holding any other sentence type throws here.
        val gga = SentenceFactory.getInstance().createParser(gpsResponse.nmea) as GGASentence
        _gga.postValue(gga)
    }

    override fun onGPSMode(mode: GPSResponse.GPSMode) {
        _mode.postValue(mode.isInternal)
    }

    fun requestPositionInfo() {
        service.sendGPSRequest(GPSRequest.GETPosition)
    }

    fun getPositionMode() {
        service.sendGPSRequest(GPSRequest.GetPositionMode)
    }

    /**
     * The profile is updated before the try block, so it changes even when the method returns
     * false. It returns false if any step in the try block throws, including the send.
     */
    fun setGPSConfig(lat: Double, lon: Double, height: Double, deviceLocation: Location?): Boolean {
        appManager.settingProfile?.lat = lat
        appManager.settingProfile?.lon = lon
        appManager.settingProfile?.height = height
        return try {
            val sentence = SentenceFactory.getInstance().createParser(TalkerId.GP, SentenceId.GGA) as GGASentence
            sentence.altitude = height
            sentence.position = Position(lat, lon, height)
            // Defaults to 1 only when the location or its extras are null; a missing key gives 0.
            sentence.satelliteCount = deviceLocation?.extras?.getInt("satellites") ?: 1
            sentence.dgpsAge = 1.0
            sentence.fixQuality = GpsFixQuality.NORMAL
            sentence.horizontalDOP = 1.0
            sentence.dgpsStationId = "0123"
            val utcNow: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // Takes the fix time from the current UTC clock, so 14:05:09 becomes Time(14, 5, 9.0).
            sentence.time = Time(utcNow[Calendar.HOUR_OF_DAY], utcNow[Calendar.MINUTE], utcNow[Calendar.SECOND].toDouble())
            sentence.geoidalHeight = -14.0
            sentence.geoidalHeightUnits = Units.METER
            val nmea = sentence.toSentence()
            appManager.settingProfile?.nmea = nmea
            service.sendGPSRequest(GPSRequest.SetPosition(nmea))
            return true
        } catch (e: Exception) {
            false
        }
    }

    fun setGPSMode(external: Boolean) {
        appManager.settingProfile?.isExternal = external
        service.sendGPSRequest(GPSRequest.SetPositionMode(external))
    }

    fun turnOffRTCM() {
        // Runs in viewModelScope, so the coroutine is cancelled if the view model is cleared.
        viewModelScope.launch {
            service.sendRTCMRequest(RTCMRequest.State(RTCMRequest.State.RTCMMode.OFF))
            delay(1000)
        }
    }

}
