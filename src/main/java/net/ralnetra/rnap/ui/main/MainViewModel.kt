/*
 * Connects a Bluetooth-linked receiver to the main screen. On creation it registers itself with
 * the listener register, then turns connection callbacks into ConnectionState values and
 * test-status strings into LiveData. It forwards RTCM and radio requests to the Bluetooth service.
 * RTCM, repeater and operation-mode values are read from the app manager's state on each call, not
 * cached here. Construction also starts a main-looper poll for the RTCM test status, and onCleared
 * both unregisters and stops that poll.
 */
package net.ralnetra.rnap.ui.main

import dagger.hilt.android.lifecycle.HiltViewModel
import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.ralnetra.connector.messages.radio.RadioConfig
import net.ralnetra.connector.messages.radio.RadioRequest
import net.ralnetra.connector.messages.rtcm.RTCMRequest
import net.ralnetra.connector.messages.rtcm.RTCMResponse
import net.ralnetra.connector.messages.rtcm.SourceTable
import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.bluetooth.OnBluetoothConnectionChanged
import net.ralnetra.rnap.bluetooth.OnRTCMResponse
import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.manager.ListenerRegister
import net.ralnetra.rnap.models.AppState
import net.sf.marineapi.nmea.parser.SentenceFactory
import net.sf.marineapi.nmea.sentence.GGASentence

@HiltViewModel
class MainViewModel @Inject constructor(
    val bluetoothService: BluetoothService,
    private val listenerRegister: ListenerRegister,
    private val appManager: AppManager,
) : ViewModel(), OnBluetoothConnectionChanged, OnRTCMResponse {

    /**
     * Callbacks use postValue so they can arrive on any thread, and observers receive the value on
     * the main thread.
     */
    private val _bluetoothConnection = MutableLiveData<ConnectionState>()
    val bluetoothConnection: LiveData<ConnectionState> = _bluetoothConnection

    /**
     * errorCode stays -1 unless built in onBluetoothError, and byUser is set only by
     * onBluetoothDisconnect.
     */
    data class ConnectionState(
        val connected: Boolean,
        val byUser: Boolean = false,
        val errorCode: Int = -1
    )

    private val _testStatus = MutableLiveData<String>()
    val testStatus: LiveData<String> = _testStatus

    private var handler: Handler? = null
    private var testStatusPoll: Runnable? = null
    /**
     * Read once at construction, so later app-state changes don't update it. It is empty when no
     * device info exists.
     */
    val deviceName: String = appManager.getAppState().deviceInfo?.deviceName ?: ""

    init {
        listenerRegister.register(this)
        rtcmTestRequest()
    }

    /**
     * Missing RTCM, radio or mode info falls back to off, so these getters never return null.
     */
    fun getRTCMState(): Boolean = appManager.getAppState().rtcmInfo?.isOn ?: false
    fun getRepeaterState(): RadioConfig.Repeater =
        appManager.getAppState().radioInfo?.repeater ?: RadioConfig.Repeater.OFF

    fun getOperationMode(): AppState.OperationMode =
        appManager.getAppState().operationMode ?: AppState.OperationMode.OFF

    override fun onCleared() {
        listenerRegister.unregister(this)
        stopRtcmTest()
        super.onCleared()
    }

    override fun onBluetoothConnected(device: BluetoothDevice?) {
        _bluetoothConnection.postValue(ConnectionState(true))
    }

    override fun onBluetoothDisconnect(byUser: Boolean) {
        _bluetoothConnection.postValue(ConnectionState(false, byUser = byUser))
    }

    override fun onBluetoothError(device: BluetoothDevice?, message: String?, errorCode: Int) {
        _bluetoothConnection.postValue(ConnectionState(false, errorCode = errorCode))
    }

    fun isConnected() = bluetoothService.isConnected

    fun disconnect(byUser: Boolean) {
        bluetoothService.disconnect(byUser)
    }

    suspend fun setONRTCMState() {
        bluetoothService.sendRTCMRequest(RTCMRequest.State(RTCMRequest.State.RTCMMode.ON))
    }

    suspend fun setOFFRTCMState() {
        bluetoothService.sendRTCMRequest(RTCMRequest.State(RTCMRequest.State.RTCMMode.OFF))
    }

    fun setRTCMState(isOn: Boolean, setStatus: (Boolean) -> Unit) {
        // Turning RTCM on requires a GGA fix that reports at least one satellite
        if (isOn) {
            // Any failure counts as zero satellites, so the request is refused and
            // setStatus(false) runs without sending anything. Failures include a null NMEA string,
            // a parsed sentence that is not GGA (cast exception) and a parse error.
            val sats = try {
                val parser = SentenceFactory.getInstance().createParser(
                    appManager.getAppState().gpsInfo?.position?.nmea,
                )
                (parser as GGASentence).satelliteCount
            } catch (e: Exception) {
                0
            }
            if (sats <= 0) {
                setStatus(false)
                return
            }
        }

        // Turning off sends OFF twice, each followed by a one-second wait, then GetState. Turning
        // on sends ON, waits one second, then GetState. setStatus(true) only means the requests
        // were issued, not that the device confirmed the mode.
        viewModelScope.launch {
            bluetoothService.sendRTCMRequest(
                RTCMRequest.State(
                    if (isOn) RTCMRequest.State.RTCMMode.ON else RTCMRequest.State.RTCMMode.OFF
                )
            )

            delay(1000)

            if (!isOn) {
                bluetoothService.sendRTCMRequest(
                    RTCMRequest.State(
                        if (isOn) RTCMRequest.State.RTCMMode.ON else RTCMRequest.State.RTCMMode.OFF
                    )
                )
                delay(1000)
            }

            bluetoothService.sendRTCMRequest(RTCMRequest.GetState)

            setStatus(true)
        }
    }

    // Polls the RTCM test status every 15 seconds while RTCM is on in NTRIP radio mode
    fun rtcmTestRequest() {


        // Because the handler uses the main looper, each poll and its send run on the main thread.
        handler = Handler(Looper.getMainLooper())
        testStatusPoll = Runnable {
            if (getRTCMState() && getOperationMode() == AppState.OperationMode.NTRIP_RADIO) {
                bluetoothService.sendRTCMRequest(RTCMRequest.GetTestStatus)
            }

            // The runnable reschedules itself. stopRtcmTest removes the queued run and clears
            // handler, so the chain ends there.
            testStatusPoll?.let { handler?.postDelayed(it, 15 * 1000L) }
        }

        // The first check happens 15 seconds after this call, not immediately.
        handler?.postDelayed(testStatusPoll!!, (15 * 1000L))

    }

    fun stopRtcmTest() {
        testStatusPoll?.let { handler?.removeCallbacks(it) }
        // With handler null, a poll already running finds nothing to reschedule on.
        handler = null
    }

    fun getState() {
        bluetoothService.sendRTCMRequest(RTCMRequest.GetState)
    }

    fun setRepeater(isOn: Boolean) {
        bluetoothService.sendRadioRequest(
            RadioRequest.Repeater(
                if (isOn) {
                    RadioConfig.Repeater.ON
                } else {
                    RadioConfig.Repeater.OFF
                }
            )
        )
    }

    fun setOperationMode(operationMode: AppState.OperationMode) {
        appManager.setOperationMode(operationMode)
    }

    /**
     * Returns null when the app state has no license info, so callers must treat unknown
     * separately from unlocked.
     */
    fun deviceIsLock(): Boolean? {
        return appManager.getAppState().licenseInfo?.isLock
    }

    fun sendRepeaterRequest() = bluetoothService.sendRadioRequest(RadioRequest.RepeaterInfo)

    override fun onRTCMState(isOn: Boolean) {
    }

    override fun onRTCMConfig(config: RTCMResponse.Config) {
    }

    /**
     * The status string from the listener is posted to testStatus for observers.
     */
    override fun onTestStatus(status: String) {
        _testStatus.postValue(status)
    }

    override fun onSourceTable(sources: List<SourceTable>) {
    }
}
