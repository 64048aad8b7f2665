/*
 * Drives the save step of a setup wizard: it fills the shared setting profile held by AppManager,
 * stores it through ObjectBox, and pushes its values to the device over BluetoothService. The two
 * suspend senders issue one radio or RTCM request at a time. Between requests they poll the
 * canSend flag, which every listener callback raises. Afterwards the profile values are copied
 * into AppState (on the NTRIP path only if the RTCM reply came). Progress, errors and set results
 * reach the UI through LiveData.
 */
package net.ralnetra.rnap.ui.save

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import net.ralnetra.connector.messages.gps.GPSResponse
import net.ralnetra.connector.messages.radio.RadioConfig
import net.ralnetra.connector.messages.radio.RadioRequest
import net.ralnetra.connector.messages.rtcm.RTCMPort
import net.ralnetra.connector.messages.rtcm.RTCMRequest
import net.ralnetra.connector.messages.rtcm.RTCMResponse
import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.bluetooth.OnGPSResponse
import net.ralnetra.rnap.bluetooth.OnGeneralResponse
import net.ralnetra.rnap.bluetooth.OnRadioResponse
import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.manager.ListenerRegister
import net.ralnetra.rnap.models.AppState
import net.ralnetra.rnap.store.ObjectBox
import net.ralnetra.rnap.store.converters.SettingType
import net.ralnetra.rnap.store.models.SettingProfile
import timber.log.Timber

@HiltViewModel
class SaveViewModel @Inject constructor(
    private val appManager: AppManager,
    private val objectBox: ObjectBox,
    private val service: BluetoothService,
    private val listenerRegister: ListenerRegister,

    ) : ViewModel(), OnRadioResponse, OnGeneralResponse, OnGPSResponse {

    /**
     * Millisecond timestamp of the current wait's start; every wait resets it, so timeouts are
     * measured per request, not across the whole sequence.
     */
    var start: Long = 0
    /**
     * Handshake flag cleared before each wait and set by any callback below; a wait ends when it
     * turns true or its timeout passes.
     */
    private var canSend = true
    /**
     * postValue is used on all these LiveData, so they can be set from the suspend senders and
     * from callbacks off the main thread.
     */
    private val _showProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = _showProgress
    private val _responseError = MutableLiveData<Boolean>()
    val responseError: LiveData<Boolean> = _responseError
    /**
     * Read once at construction, so later changes in AppState are not reflected; it falls back to
     * an empty string when deviceInfo or its name is null.
     */
    val deviceName: String
    private val _setStatus = MutableLiveData<Boolean>()
    val setStatus: LiveData<Boolean> = _setStatus

    /**
     * Registering here and unregistering in onCleared limits callbacks to this ViewModel's
     * lifetime.
     */
    init {
        listenerRegister.register(this)
        deviceName = appManager.getAppState().deviceInfo?.deviceName ?: ""
    }

    fun getCurrentSetting() = appManager.settingProfile

    override fun onCleared() {
        listenerRegister.unregister(this)
        super.onCleared()
    }

    /**
     * With no current profile the safe call makes this a no-op.
     */
    fun setSettingProfileName(profileName: String) {
        appManager.settingProfile?.profileName = profileName
    }

    fun setSettingType(wizardType: Int) {
        // Only 0 selects NTRIP_RADIO; any other value, such as 1 or -1, selects REPEATER.
        if (wizardType == 0) {
            appManager.settingProfile?.settingType = SettingType.NTRIP_RADIO
        } else {
            appManager.settingProfile?.settingType = SettingType.REPEATER
        }
    }

    fun setOperationMode(operationMode: AppState.OperationMode) {
        appManager.getAppState().operationMode = operationMode
    }

    fun setOFFRTCMState() {
        service.sendRTCMRequest(RTCMRequest.State(RTCMRequest.State.RTCMMode.OFF))
    }

    fun setONRTCMState() {
        service.sendRTCMRequest(RTCMRequest.State(RTCMRequest.State.RTCMMode.ON))
    }

    fun addSettingProfile(): Boolean {
        // Requires a current profile; the !! throws NullPointerException otherwise, as in the
        // radio setters below.
        val settingProfile = appManager.settingProfile!!
        return objectBox.addSettingProfile(settingProfile)
    }

    fun isSettingProfileExist(settingProfile: SettingProfile): Boolean {
        return objectBox.isSettingProfileExist(settingProfile)

    }

    /**
     * Sends the channel together with its custom frequency string, taken from the profile's Tx
     * fields.
     */
    fun setSendFrequency() {
        val settingProfile = appManager.settingProfile!!
        val frequency = settingProfile.channelFrequencyTx
        val customFreq = settingProfile.customFreqTx
        service.sendRadioRequest(RadioRequest.SendFrequency(frequency, customFreq))
    }

    fun setReceiveFrequency() {
        val settingProfile = appManager.settingProfile!!
        val frequency = settingProfile.channelFrequencyRx
        val customFreq = settingProfile.customFreqRx
        service.sendRadioRequest(RadioRequest.ReceiveFrequency(frequency, customFreq))
    }

    fun setProtocol() {
        service.sendRadioRequest(RadioRequest.Protocol(appManager.settingProfile!!.protocol))
    }

    fun setBaudrate() {
        val settingProfile = appManager.settingProfile!!
        // The air baudrate is not stored on its own; it is read from the profile's protocol.
        val baudrate = settingProfile.protocol.baudrate
        service.sendRadioRequest(RadioRequest.AirBaudrate(baudrate))
    }

    fun setPowerLevel() {
        service.sendRadioRequest(RadioRequest.PowerLevel(appManager.settingProfile!!.powerLevel))
    }

    fun setFEC() {
        service.sendRadioRequest(RadioRequest.FEC(appManager.settingProfile!!.fec))
    }

    fun setRepeater() {
        // Sends the repeater value the profile holds, which app state records too.
        service.sendRadioRequest(RadioRequest.Repeater(appManager.settingProfile!!.repeater))
    }

    /**
     * Order is Tx frequency, protocol, baudrate, power level, FEC, then RTCM on; receive frequency
     * and repeater are not sent on this path.
     */
    suspend fun sendNtripRadioConfigs() {
        _showProgress.postValue(true)
        // waitForReply resets these again, so only the first send runs under this reset.
        start = System.currentTimeMillis()
        canSend = false
        setSendFrequency()
        waitForReply()
        setProtocol()
        waitForReply()
        setBaudrate()
        waitForReply()
        setPowerLevel()
        waitForReply()
        setFEC()
        waitForReply()
        setONRTCMState()
        // The RTCM reply gets a 10 s limit, i.e. up to about 100 polls of 100 ms, instead of the
        // 60 s used for radio requests.
        start = System.currentTimeMillis()
        canSend = false
        while (true) {
            if (canSend || System.currentTimeMillis() - start >= 10 * 1000) {
                break
            } else {
                delay(100)
            }
        }
        // Only the RTCM step decides failure; if it timed out the error is posted and progress is
        // left shown, and radio timeouts before it are not reported.
        if (!canSend) {
            _responseError.postValue(true)
        } else {
            setNtripRadioAppState()
            _showProgress.postValue(false)
        }
    }

    /**
     * Copies only the fields sent on the NTRIP path; if radioInfo or rtcmInfo is null those writes
     * are skipped.
     */
    fun setNtripRadioAppState() {
        appManager.getAppState().radioInfo?.sendfrequency =
            appManager.settingProfile?.channelFrequencyTx
        appManager.getAppState().radioInfo?.sendCustomfrequency =
            appManager.settingProfile?.customFreqTx
        appManager.getAppState().radioInfo?.protocol = appManager.settingProfile?.protocol
        appManager.getAppState().radioInfo?.powerLevel = appManager.settingProfile?.powerLevel
        appManager.getAppState().radioInfo?.fec = appManager.settingProfile?.fec

        // Missing NTRIP target values become empty strings and the port defaults to RTCMPort.IR.
        appManager.getAppState().rtcmInfo?.config = RTCMResponse.Config(
            appManager.settingProfile?.ntripProfile?.target?.ip ?: "",
            appManager.settingProfile?.ntripProfile?.target?.port ?: "",
            appManager.settingProfile?.ntripProfile?.target?.mountPoint ?: "",
            appManager.settingProfile?.ntripProfile?.target?.user ?: "",
            appManager.settingProfile?.ntripProfile?.target?.pass ?: "",
            appManager.settingProfile?.ntripProfile?.target?.rtcmPort ?: RTCMPort.IR,
        )
        appManager.getAppState().rtcmInfo?.isOn = true
    }

    /**
     * Eight requests, each followed by a wait, so the worst case is 8 × 60 s = 480 s; timeouts are
     * not reported and the app state is updated regardless.
     */
    suspend fun sendRepeaterConfigs() {
        _showProgress.postValue(true)
        start = System.currentTimeMillis()
        canSend = false
        // RTCM is switched off first, before any radio setting is changed.
        setOFFRTCMState()
        waitForReply()
        setSendFrequency()
        waitForReply()
        setReceiveFrequency()
        waitForReply()
        setProtocol()
        waitForReply()
        setBaudrate()
        waitForReply()
        setPowerLevel()
        waitForReply()
        setFEC()
        waitForReply()
        setRepeater()
        waitForReply()
        setRepeaterAppState()
        _showProgress.postValue(false)
    }

    fun setRepeaterAppState() {
        appManager.getAppState().radioInfo?.sendfrequency =
            appManager.settingProfile?.channelFrequencyTx
        appManager.getAppState().radioInfo?.sendCustomfrequency =
            appManager.settingProfile?.customFreqTx
        appManager.getAppState().radioInfo?.receivefrequency =
            appManager.settingProfile?.channelFrequencyRx
        appManager.getAppState().radioInfo?.receiveCustomfrequency =
            appManager.settingProfile?.customFreqRx
        appManager.getAppState().radioInfo?.protocol = appManager.settingProfile?.protocol
        appManager.getAppState().radioInfo?.powerLevel = appManager.settingProfile?.powerLevel
        appManager.getAppState().radioInfo?.fec = appManager.settingProfile?.fec
        appManager.getAppState().radioInfo?.repeater = appManager.settingProfile?.repeater
    }

    /**
     * Returns in both cases without telling the caller whether a reply came or the limit passed.
     */
    private suspend fun waitForReply() {
        start = System.currentTimeMillis()
        canSend = false
        while (true) {
            // 60 * 1000 = 60000 ms; at 100 ms per poll that is about 600 checks before giving up.
            if (canSend || System.currentTimeMillis() - start >= 60 * 1000) {
                break
            } else {
                delay(100)
            }
        }
    }

    /**
     * Besides releasing the wait, forwards the device's accept or reject result to the UI.
     */
    override fun onRadioSetStatus(isOk: Boolean) {
        canSend = true
        _setStatus.postValue(isOk)
        Timber.d("Radio status")
    }

    /**
     * Like the callbacks below, it ignores its payload and only releases the current wait.
     */
    override fun onRadioSendFrequencyInfo(
        frequency: RadioConfig.ChannelFrequency,
        customFreq: String,
    ) {
        canSend = true
    }

    override fun onRadioReceiveFrequencyInfo(
        frequency: RadioConfig.ChannelFrequency,
        customFreq: String,
    ) {
        canSend = true
    }

    override fun onRadioChannelInfo(channel: RadioConfig.Channel) {
        canSend = true

    }

    override fun onRadioProtocolInfo(protocol: RadioConfig.Protocol) {
        canSend = true
    }

    override fun onRadioAirBaudrateInfo(baudrate: RadioConfig.Baudrate) {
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

    override fun onRequestStatus(success: Boolean) {
        canSend = true
        Timber.d("Request status")
    }

    /**
     * GPS callbacks also set canSend, so a GPS message arriving during a wait ends it as if the
     * radio had replied.
     */
    override fun onGPSPosition(gpsResponse: GPSResponse.GPSPosition) {
        canSend = true
    }

    override fun onGPSMode(mode: GPSResponse.GPSMode) {
        canSend = true
    }
}
