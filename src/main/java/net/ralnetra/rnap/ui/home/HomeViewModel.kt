/*
 * Backs a screen that shows app readiness and switches RTCM on or off through the Bluetooth
 * service. Simple checks read the shared appManager state directly, while device answers arrive as
 * listener callbacks and reach observers through the two LiveData fields. The view model is
 * registered with listenerRegister from construction until onCleared, so callbacks only flow while
 * it is alive.
 */
package net.ralnetra.rnap.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.ralnetra.connector.messages.rtcm.RTCMRequest
import net.ralnetra.connector.messages.rtcm.RTCMResponse
import net.ralnetra.connector.messages.rtcm.SourceTable
import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.bluetooth.OnRTCMResponse
import net.ralnetra.rnap.bluetooth.OnStatusResponse
import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.manager.ListenerRegister
import net.sf.marineapi.nmea.parser.SentenceFactory
import net.sf.marineapi.nmea.sentence.GGASentence

class HomeViewModel @Inject constructor(
    private val appManager: AppManager,
    private val service: BluetoothService,
    private val listenerRegister: ListenerRegister,
) : ViewModel(), OnRTCMResponse, OnStatusResponse {

    /**
     * Holds the last RTCM on/off state reported by onRTCMState; it stays unset until the first
     * callback.
     */
    private val _rtcmState = MutableLiveData<Boolean>()
    val rtcmState: LiveData<Boolean> = _rtcmState

    private val _isInit = MutableLiveData<Boolean>()
    val isInit: LiveData<Boolean> = _isInit

    init {
        // Paired with unregister in onCleared, so the register stops calling this view model once
        // it is cleared. It comes after the LiveData fields, so a callback never finds them unset.
        listenerRegister.register(this)
    }


    fun isAppInit(): Boolean {
        return appManager.appState.isInit()
    }

    fun gsmIsReady(): Boolean {
        // A missing deviceInfo counts as not ready.
        return appManager.appState.deviceInfo?.simIsReady ?: false
    }

    fun getRTCMState(): Boolean {
        return appManager.appState.rtcmInfo?.isOn ?: false
    }

    fun setRTCMState(isOn: Boolean, setStatus: (Boolean) -> Unit) {

        // Turning RTCM on needs a GGA fix with at least one satellite
        if (isOn) {
            // Any exception counts as zero satellites, so turning RTCM on is refused. Examples are
            // a sentence that cannot be parsed or one that is not GGA, which fails the cast.
            val satelliteCount = try {
                val gga = SentenceFactory.getInstance().createParser(
                    appManager.appState.gpsInfo?.position?.nmea
                ) as GGASentence
                gga.satelliteCount
            } catch (e: Exception) {
                0
            }
            if (satelliteCount <= 0) {
                // Refuses without sending anything to the device.
                setStatus(false)
                return
            }
        }

        // Runs in viewModelScope, so clearing the view model cancels any requests not yet sent.
        // setStatus(true) only means the requests went out; the device's answer reaches rtcmState
        // through onRTCMState.
        viewModelScope.launch {
            service.sendRTCMRequest(
                RTCMRequest.State(if (isOn) RTCMRequest.State.RTCMMode.ON else RTCMRequest.State.RTCMMode.OFF)
            )
            // Turning on waits 1 s before the state query, and turning off waits 2 s in total.
            delay(1000)
            // The off request is sent a second time
            if (!isOn) {
                service.sendRTCMRequest(
                    RTCMRequest.State(if (isOn) RTCMRequest.State.RTCMMode.ON else RTCMRequest.State.RTCMMode.OFF)
                )
                delay(1000)
            }
            service.sendRTCMRequest(RTCMRequest.GetState)
            setStatus(true)
        }
    }

    override fun onRTCMState(isOn: Boolean) {
        // postValue works from any thread, and several quick posts may reach observers as only the
        // last value.
        _rtcmState.postValue(isOn)
    }

    override fun onCleared() {
        listenerRegister.unregister(this)
        super.onCleared()
    }

    override fun onInitStatus(isInit: Boolean) {
        _isInit.postValue(isInit)
    }

    /**
     * These callbacks are required by the listener interfaces but ignored here.
     */
    override fun onGetDeviceInfo(
        deviceName: String,
        deviceSerialNumber: String,
        generateDate: String,
        productNumber: String
    ) {
    }

    override fun onGetStatus(battery: String, simIsReady: Boolean) {
    }

    override fun onSourceTable(sources: List<SourceTable>) {
    }

    override fun onRTCMConfig(config: RTCMResponse.Config) {
    }

}
