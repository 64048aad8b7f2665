/*
 * Tracks a Bluetooth link to a device and, once it connects, runs a strict one-at-a-time
 * request/reply sequence that picks the app's operation mode. In init the view model registers
 * itself as listener with ListenerRegister, and in onCleared it unregisters. After each request, a
 * coroutine polls the shared canSend flag, which the response callbacks set, and the shared start
 * timestamp limits how long each wait lasts. The order is: init status, status, license state,
 * then either device info alone or RTCM state, repeater info, device info and radio settings. The
 * chosen mode goes to AppManager, and the UI observes connected, showProgress and bluetoothError.
 */
package net.ralnetra.rnap.ui.bluetooth

import dagger.hilt.android.lifecycle.HiltViewModel
import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.ralnetra.connector.messages.gps.GPSResponse
import net.ralnetra.connector.messages.license.LicenseRequest
import net.ralnetra.connector.messages.license.LicenseResponse
import net.ralnetra.connector.messages.radio.RadioConfig
import net.ralnetra.connector.messages.radio.RadioRequest
import net.ralnetra.connector.messages.rtcm.RTCMRequest
import net.ralnetra.connector.messages.rtcm.RTCMResponse
import net.ralnetra.connector.messages.rtcm.SourceTable
import net.ralnetra.connector.messages.status.StatusRequest
import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.bluetooth.OnBluetoothConnectionChanged
import net.ralnetra.rnap.bluetooth.OnGPSResponse
import net.ralnetra.rnap.bluetooth.OnGeneralResponse
import net.ralnetra.rnap.bluetooth.OnLicenseResponse
import net.ralnetra.rnap.bluetooth.OnRTCMResponse
import net.ralnetra.rnap.bluetooth.OnRadioResponse
import net.ralnetra.rnap.bluetooth.OnStatusResponse
import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.manager.ListenerRegister
import net.ralnetra.rnap.models.AppState
import net.ralnetra.rnap.utils.Prefs
import timber.log.Timber

@HiltViewModel
class BluetoothViewModel @Inject constructor(
    private val listenerRegister: ListenerRegister,
    private val bluetoothService: BluetoothService,
    private val appManager: AppManager,
) : ViewModel(),
    OnBluetoothConnectionChanged, OnStatusResponse,
    OnGeneralResponse, OnRadioResponse, OnRTCMResponse, OnGPSResponse, OnLicenseResponse {
    /**
     * Time in milliseconds at which the current wait began; shared by every wait loop, so each
     * request resets it and its timeout counts from that request.
     */
    var start: Long = 0



    /**
     * First is the link state, second the device name, which is an empty string initially and
     * after a disconnect.
     */
    private val _connected = MutableLiveData<Pair<Boolean, String>>()
    val connected: LiveData<Pair<Boolean, String>> = _connected

    private val _showProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = _showProgress

    private val _bluetoothError = MutableLiveData<String>()
    val bluetoothError: LiveData<String> = _bluetoothError
    /**
     * Gate for the request sequence: cleared before a request, set by the matching reply callback
     * and polled by the wait loops.
     */
    private var canSend = true


    init {
        listenerRegister.register(this)
        // Reflects a link that may already be open; the name is empty because no device is known
        // at this point.
        _connected.value = Pair(bluetoothService.isConnected, "")
    }

    /**
     * The JvmName makes the Java getter getRTCMState instead of getRtcmState; missing RTCM info
     * counts as off.
     */
    @get:JvmName("getRTCMState")
    val rtcmState: Boolean
        get() = appManager.getAppState().rtcmInfo?.isOn ?: false

    /**
     * Missing radio info counts as OFF, so the sequence chooses OFF mode unless a repeater value
     * of ON has been stored.
     */
    val repeaterState: RadioConfig.Repeater
        get() = appManager.getAppState().radioInfo?.repeater ?: RadioConfig.Repeater.OFF

    val licenseState: Boolean
        get() = appManager.getAppState().licenseInfo?.isLock ?: false

    override fun onCleared() {
        // Unregistering here stops further callbacks from reaching a cleared view model.
        listenerRegister.unregister(this)
        super.onCleared()
    }

    override fun onBluetoothConnected(device: BluetoothDevice?) {
        // A null device is ignored completely: no address is saved, no state changes and no
        // request sequence starts.
        device ?: return
        storeDeviceAddress(device.address)
        _connected.value = Pair(true, device.name)
        sendRequests()
    }

    private fun sendRequests() {
        // The progress indicator stays up for the whole sequence, which can last several minutes
        // because each step may wait up to its full timeout.
        _showProgress.postValue(true)
        viewModelScope.launch {
            start = System.currentTimeMillis()
            // Cleared before the first request, so the loop below ends only when onInitStatus
            // reports true; for example, a device that reports false for 30 s gets about 30 repeat
            // requests.
            canSend = false
            bluetoothService.sendStatusRequest(StatusRequest.GetInitStatus)
            // Poll the init status every second for up to four minutes
            while (
                !canSend && System.currentTimeMillis() - start < 240000L
            ) {
                delay(1000)
                bluetoothService.sendStatusRequest(StatusRequest.GetInitStatus)
            }
            // After the four-minute limit the sequence carries on regardless, and only this log
            // records the failure.
            if (!canSend) {
                Timber.d("Rnap is not inited")
            }
            Timber.d("set operation mode")
            setOperationMode()
            Timber.d(appManager.getAppState().operationMode.toString())
            _showProgress.postValue(false)
        }
    }

    /**
     * The branches read licenseState, rtcmState and repeaterState from AppManager rather than from
     * callback arguments, which here only set canSend; each of those reads comes one second after
     * the matching wait ends.
     */
    private suspend fun setOperationMode() {
        start = System.currentTimeMillis()
        canSend = false
        bluetoothService.sendStatusRequest(StatusRequest.GetStatus)
        waitForReply()
        // start is not reset here, so this wait's 60 s limit counts from the moment waitForReply
        // began.
        canSend = false
        bluetoothService.sendLicenseRequest(LicenseRequest.GetLicenseState)
        while (!canSend && System.currentTimeMillis() - start < 60000L) {
            delay(100)
        }
        delay(1000)
        // A locked license sets mode OFF and asks only for device info, with no RTCM or radio
        // queries.
        if (licenseState) {
            appManager.setOperationMode(AppState.OperationMode.OFF)
            start = System.currentTimeMillis()
            canSend = false
            bluetoothService.sendStatusRequest(StatusRequest.GetDeviceInfo)
            while (!canSend && System.currentTimeMillis() - start < 60000L) {
                delay(100)
            }
            Timber.d("device locked")
        } else {
            start = System.currentTimeMillis()
            canSend = false
            bluetoothService.sendRTCMRequest(RTCMRequest.GetState)
            while (!canSend && System.currentTimeMillis() - start < 60000L) {
                delay(100)
            }
            delay(1000)
            if (!rtcmState) {
                start = System.currentTimeMillis()
                canSend = false
                bluetoothService.sendRadioRequest(RadioRequest.RepeaterInfo)
                while (!canSend && System.currentTimeMillis() - start < 60000L) {
                    delay(100)
                }
                delay(1000)
                // Any value other than ON, including the OFF default, leads to mode OFF.
                if (repeaterState !== RadioConfig.Repeater.ON) {
                    appManager.setOperationMode(AppState.OperationMode.OFF)
                    start = System.currentTimeMillis()
                    canSend = false
                    bluetoothService.sendStatusRequest(StatusRequest.GetDeviceInfo)
                    while (!canSend && System.currentTimeMillis() - start < 60000L) {
                        delay(100)
                    }
                    Timber.d("none")
                } else {
                    appManager.setOperationMode(AppState.OperationMode.REPEATER)
                    start = System.currentTimeMillis()
                    canSend = false
                    bluetoothService.sendStatusRequest(StatusRequest.GetDeviceInfo)
                    while (!canSend && System.currentTimeMillis() - start < 60000L) {
                        delay(100)
                    }
                    // Only the repeater and NTRIP_RADIO branches go on to load the radio settings.
                    requestRadioConfigs()
                    Timber.d("repeater")
                }
            } else {
                appManager.setOperationMode(AppState.OperationMode.NTRIP_RADIO)
                start = System.currentTimeMillis()
                canSend = false
                bluetoothService.sendStatusRequest(StatusRequest.GetDeviceInfo)
                waitForReply()
                // The flag is cleared again before the RTCM config request, while start keeps its
                // value from waitForReply.
                canSend = false
                bluetoothService.sendRTCMRequest(RTCMRequest.Config)
                while (!canSend && System.currentTimeMillis() - start < 60000L) {
                    delay(100)
                }
                requestRadioConfigs()
                Timber.d("ntrip radio")
            }
        }
    }



    /**
     * Sends seven radio queries in a fixed order, each after the previous reply or a one-minute
     * timeout, so the worst case is about six minutes; ChannelInfo is sent last and is not waited
     * for.
     */
    private suspend fun requestRadioConfigs() {
        start = System.currentTimeMillis()
        canSend = false
        bluetoothService.sendRadioRequest(RadioRequest.SendFrequencyInfo)
        waitForReply()
        bluetoothService.sendRadioRequest(RadioRequest.ReceiveFrequencyInfo)
        waitForReply()
        bluetoothService.sendRadioRequest(RadioRequest.PowerLevelInfo)
        waitForReply()
        bluetoothService.sendRadioRequest(RadioRequest.ProtocolInfo)
        waitForReply()
        bluetoothService.sendRadioRequest(RadioRequest.FECInfo)
        waitForReply()
        bluetoothService.sendRadioRequest(RadioRequest.RepeaterInfo)
        waitForReply()
        bluetoothService.sendRadioRequest(RadioRequest.ChannelInfo)
    }

    // Waits until a response arrives or one minute has passed
    private suspend fun waitForReply() {
        // Both values are reset after the caller has already sent its request, so the wait starts
        // from this point.
        start = System.currentTimeMillis()
        canSend = false
        while (!canSend && System.currentTimeMillis() - start < 60000L) {
            delay(100)
        }
    }


    override fun onBluetoothDisconnect(byUser: Boolean) {
        // postValue, unlike the setValue used in onBluetoothConnected, may be called from any
        // thread; AppManager is stopped whether or not the user caused the disconnect.
        _connected.postValue(Pair(false, ""))
        appManager.stop()
    }

    override fun onBluetoothError(device: BluetoothDevice?, message: String?, errorCode: Int) {
        // Only the device name is published; message and errorCode are dropped, and a null device
        // publishes null.
        _bluetoothError.value = device?.name
    }

    private fun storeDeviceAddress(address: String) {
        // The last connected address is kept under the key "address".
        Prefs.putString("address", address)
    }

    fun isConnected(): Boolean {
        return bluetoothService.isConnected
    }

    fun connect(device: BluetoothDevice, context: Context) {
        // No result is returned here; this view model changes connected only in
        // onBluetoothConnected and onBluetoothDisconnect.
        bluetoothService.connect(device, context)
    }

    fun disconnect(byUser: Boolean) {
        bluetoothService.disconnect(byUser)
    }


    override fun onGetDeviceInfo(
        deviceName: String,
        deviceSerialNumber: String,
        generateDate: String,
        productNumber: String,
    ) {
        // Reply callbacks like this one ignore their arguments and only open the gate so the
        // waiting coroutine moves to its next step.
        canSend = true
    }

    override fun onGetStatus(
        battery: String,
        simIsReady: Boolean,
        operationName: String,
        strength: Double?,
        information: String,
    ) {
        canSend = true
    }

    override fun onInitStatus(isInit: Boolean) {
        // The only callback that can close the gate, which keeps the init loop polling while the
        // device reports it is not initialised.
        canSend = isInit
    }

    override fun onGetDeviceVersion(deviceVersion: String) {
        canSend = true
    }

    override fun onRadioSendFrequencyInfo(frequency: RadioConfig.ChannelFrequency, customFreq: String) {
        canSend = true
    }

    override fun onRadioReceiveFrequencyInfo(frequency: RadioConfig.ChannelFrequency, customFreq: String) {
        canSend = true
    }

    override fun onRadioChannelInfo(channel: RadioConfig.Channel) {
        canSend = true
    }

    override fun onRadioProtocolInfo(protocol: RadioConfig.Protocol) {
        canSend = true
    }

    override fun onRadioPowerLevelInfo(powerLevel: RadioConfig.PowerLevel) {
        canSend = true
    }

    override fun onRadioFECInfo(fec: RadioConfig.FEC) {
        canSend = true
    }

    override fun onRadioRepeaterInfo(repeater: RadioConfig.Repeater) {
        canSend = true
    }

    override fun onRTCMConfig(config: RTCMResponse.Config) {
        canSend = true
    }

    override fun onRTCMState(isOn: Boolean) {
        canSend = true
    }

    override fun onLicenseState(response: LicenseResponse.LicenseState) {
        canSend = true
    }

    /**
     * This callback and the ones below are empty and leave canSend unchanged, so these replies
     * never end a wait.
     */
    override fun onDate(response: LicenseResponse.Date) {

    }

    override fun onGPSMode(mode: GPSResponse.GPSMode) {

    }

    override fun onGPSPosition(gpsResponse: GPSResponse.GPSPosition) {

    }

    override fun onLicenseDate(response: LicenseResponse.LicenseDate) {

    }

    override fun onRadioAirBaudrateInfo(baudrate: RadioConfig.Baudrate) {

    }

    override fun onRadioSetStatus(isOk: Boolean) {

    }

    override fun onRequestStatus(success: Boolean) {

    }

    override fun onSourceTable(sources: List<SourceTable>) {

    }

    override fun onTestStatus(status: String) {

    }


}
