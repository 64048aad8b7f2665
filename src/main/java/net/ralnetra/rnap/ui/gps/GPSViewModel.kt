/*
 * Connects a GPS screen to a Bluetooth-linked device: it sends position and mode queries through
 * the BluetoothService and publishes the replies as LiveData. Replies arrive through the
 * OnGPSResponse callbacks, which stay registered from init until onCleared. Position replies are
 * parsed from NMEA text into a GGA sentence, while setGPSConfig builds a GGA sentence from given
 * coordinates and sends it to the device.
 */
package net.ralnetra.rnap.ui.gps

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
import net.ralnetra.rnap.manager.ListenerRegister
import net.sf.marineapi.nmea.parser.SentenceFactory
import net.sf.marineapi.nmea.sentence.GGASentence
import net.sf.marineapi.nmea.sentence.SentenceId
import net.sf.marineapi.nmea.sentence.TalkerId
import net.sf.marineapi.nmea.util.GpsFixQuality
import net.sf.marineapi.nmea.util.Position
import net.sf.marineapi.nmea.util.Time
import net.sf.marineapi.nmea.util.Units

class GPSViewModel @Inject constructor(private val service: BluetoothService, private val listenerRegister: ListenerRegister) : ViewModel(),
        OnGPSResponse {

    private val _gga = MutableLiveData<GGASentence>()
    val gga: LiveData<GGASentence>
        get() = _gga

    private val _mode = MutableLiveData<Boolean>()
    val mode: LiveData<Boolean>
        get() = _mode

    init {
        listenerRegister.register(this)
        requestInfo()
    }

    fun requestInfo() {
        viewModelScope.launch {
            service.sendGPSRequest(GPSRequest.GETPosition)
            // Sends the mode query one second after the position query; both replies come back
            // later through the callbacks, not from these calls.
            delay(1000)
            service.sendGPSRequest(GPSRequest.GetPositionMode)
        }
    }

    override fun onCleared() {
        listenerRegister.unregister(this)
        super.onCleared()
    }

    override fun onGPSPosition(gpsResponse: GPSResponse.GPSPosition) {
        // The NMEA text must be a GGA sentence, since the cast fails for any other type; postValue
        // lets the reply arrive off the main thread.
        val gga = SentenceFactory.getInstance().createParser(gpsResponse.nmea) as GGASentence
        _gga.postValue(gga)
    }

    override fun onGPSMode(mode: GPSResponse.GPSMode) {
        // Stores isInternal, so true means internal, the opposite sense of setGPSMode's external
        // flag.
        _mode.postValue(mode.isInternal)
    }

    fun setGPSConfig(lat: Double, lon: Double, height: Double, deviceLocation: Location?): Boolean {
        // Any exception while building or sending the sentence is returned as false instead of
        // thrown.
        return try {
            val gga = SentenceFactory.getInstance().createParser(TalkerId.GP, SentenceId.GGA) as GGASentence
            gga.altitude = height
            gga.setPosition(Position(lat, lon, height))
            // Without a location or its extras the count is 1; Bundle.getInt gives 0 when there is
            // no satellites key.
            val numberOfSatellites = if (deviceLocation == null || deviceLocation.extras == null) {
                1
            } else
                deviceLocation.extras?.getInt("satellites")
            if (numberOfSatellites != null) {
                gga.satelliteCount = numberOfSatellites
            }
            gga.dgpsAge = 1.0
            gga.fixQuality = GpsFixQuality.NORMAL
            gga.horizontalDOP = 1.0
            gga.dgpsStationId = "0123"
            // GGA time is UTC on a 24-hour clock.
            val time = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            gga.time = Time(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), time.get(Calendar.SECOND).toDouble())
            gga.geoidalHeight = -14.0
            gga.geoidalHeightUnits = Units.METER
            val sentence = gga.toSentence()
            service.sendGPSRequest(GPSRequest.SetPosition(sentence))

            true
        } catch (e: Exception) {
            false
        }
    }

    fun setGPSMode(external: Boolean) {
        service.sendGPSRequest(GPSRequest.SetPositionMode(external))
    }

    fun turnOffRTCM() {
        viewModelScope.launch {
            service.sendRTCMRequest(RTCMRequest.State(RTCMRequest.State.RTCMMode.OFF))
            // Waits one second after switching RTCM off, then asks the device for the RTCM state.
            delay(1000)
            service.sendRTCMRequest(RTCMRequest.GetState)

        }
    }
}
