/*
 * Runs the radio settings step by asking a connected device for its radio settings and exposing
 * the answers as LiveData for the screen. On creation it registers itself as a radio-response
 * listener. For a profile with an empty name, it then starts a timed coroutine that sends requests
 * through BluetoothService. Replies come back through the OnRadioResponse callbacks, which post
 * into the backing fields. The screen saves its choices with setRadioConfigs, which only changes
 * the setting profile held by AppManager. onCleared unregisters the listener and cancels the
 * running request sequence.
 */
package net.ralnetra.rnap.ui.rtcmwizard.radio

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.ralnetra.connector.messages.radio.RadioConfig
import net.ralnetra.connector.messages.radio.RadioConfig.Channel
import net.ralnetra.connector.messages.radio.RadioConfig.ChannelFrequency
import net.ralnetra.connector.messages.radio.RadioConfig.FEC
import net.ralnetra.connector.messages.radio.RadioConfig.PowerLevel
import net.ralnetra.connector.messages.radio.RadioConfig.Protocol
import net.ralnetra.connector.messages.radio.RadioConfig.Repeater
import net.ralnetra.connector.messages.radio.RadioRequest
import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.bluetooth.OnRadioResponse
import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.manager.ListenerRegister
import net.ralnetra.rnap.store.models.SettingProfile

@HiltViewModel
class RadioViewModel @Inject constructor(
    private val appManager: AppManager,
    private val service: BluetoothService,
    private val listenerRegister: ListenerRegister
) : ViewModel(), OnRadioResponse {

    /**
     * Holds the request sequence started by requestConfig so cancelRadioRequestsJob can stop it;
     * only the most recent sequence is kept here.
     */
    private var job: Job? = null

    /**
     * Pairs the transmit channel frequency with the custom frequency text reported alongside it.
     */
    private val _sendFrequencyInfo = MutableLiveData<Pair<ChannelFrequency, String>>()
    val sendFrequencyInfo: LiveData<Pair<ChannelFrequency, String>> = _sendFrequencyInfo

    private val _protocolInfo = MutableLiveData<Protocol>()
    val protocolInfo: LiveData<Protocol> = _protocolInfo

    private val _powerLevel = MutableLiveData<PowerLevel>()
    val powerLevel: LiveData<PowerLevel> = _powerLevel

    /**
     * True while the request sequence runs; set back to false at its end whether or not every
     * value arrived.
     */
    private val _showWaiting = MutableLiveData<Boolean>()
    val showWaiting: LiveData<Boolean> = _showWaiting

    private val _fec = MutableLiveData<FEC>()
    val fec: LiveData<FEC> = _fec

    init {
        // Registration comes before the requests so replies to them reach the callbacks below.
        listenerRegister.register(this)
        requestConfig()
    }

    fun getCurrentSetting(): SettingProfile? {
        return appManager.settingProfile
    }


    override fun onCleared() {
        listenerRegister.unregister(this)
        cancelRadioRequestsJob()
        super.onCleared()
    }

    /**
     * Each assignment is skipped when no profile is loaded, and nothing is sent to the device
     * here.
     */
    fun setRadioConfigs(
        customFreqTx: String,
        channelFrequency: RadioConfig.ChannelFrequency,
        protocol: Protocol,
        powerLevel: PowerLevel,
        fec: FEC
    ) {
        appManager.settingProfile?.apply {
            this.customFreqTx = customFreqTx
        }
        appManager.settingProfile?.apply {
            this.channelFrequencyTx = channelFrequency
        }
        appManager.settingProfile?.apply {
            this.protocol = protocol
        }
        appManager.settingProfile?.apply {
            this.powerLevel = powerLevel
        }
        appManager.settingProfile?.apply {
            this.fec = fec
        }
    }

    fun requestConfig() {
        val currentSetting = getCurrentSetting()

        // Requests go out only for a loaded profile whose name is the empty string; a null profile
        // or null name compares as not true, so nothing is sent.
        if (currentSetting?.profileName?.isEmpty() == true) {
            job = viewModelScope.launch {
                _showWaiting.postValue(true)
                // Requests are spaced by fixed pauses, 1400 ms each except 2000 ms after the
                // frequency request, so the first pass waits 9000 ms in total before checking.
                delay(1400)
                service.sendRadioRequest(RadioRequest.SendFrequencyInfo)
                delay(2000)
                service.sendRadioRequest(RadioRequest.ChannelInfo)
                delay(1400)
                service.sendRadioRequest(RadioRequest.PowerLevelInfo)
                delay(1400)
                service.sendRadioRequest(RadioRequest.ProtocolInfo)
                delay(1400)
                service.sendRadioRequest(RadioRequest.FECInfo)
                delay(1400)

                // Channel info is requested above but not checked here, because onRadioChannelInfo
                // stores nothing.
                if (_sendFrequencyInfo.value != null && _protocolInfo.value != null && _powerLevel.value != null && _fec.value != null) {
                    _showWaiting.postValue(false)
                } else {
                    // Ask once more for every value that has not arrived yet
                    if (_sendFrequencyInfo.value == null) {
                        // Each retry has its own pause; with all four values missing, the second
                        // pass adds 5600 ms.
                        service.sendRadioRequest(RadioRequest.SendFrequencyInfo)
                        delay(1400)
                    }
                    if (_powerLevel.value == null) {
                        service.sendRadioRequest(RadioRequest.PowerLevelInfo)
                        delay(1400)
                    }
                    if (_protocolInfo.value == null) {
                        service.sendRadioRequest(RadioRequest.ProtocolInfo)
                        delay(1400)
                    }
                    if (_fec.value == null) {
                        service.sendRadioRequest(RadioRequest.FECInfo)
                        delay(1400)
                    }
                    _showWaiting.postValue(false)
                }
            }

        }

    }

    fun cancelRadioRequestsJob() {
        job?.cancel()
    }

    /**
     * Called through the registered listener; postValue allows the call from a background thread.
     */
    override fun onRadioSendFrequencyInfo(frequency: ChannelFrequency, customFreq: String) {
        _sendFrequencyInfo.postValue(Pair(frequency, customFreq))
    }

    /**
     * Receive frequency, air baudrate, channel, repeater and set-status replies are accepted but
     * ignored by this screen.
     */
    override fun onRadioReceiveFrequencyInfo(
        frequency: ChannelFrequency,
        customFreq: String
    ) {

    }

    override fun onRadioProtocolInfo(protocol: Protocol) {
        _protocolInfo.postValue(protocol)
    }

    override fun onRadioPowerLevelInfo(powerLevel: PowerLevel) {
        _powerLevel.postValue(powerLevel)
    }

    override fun onRadioFECInfo(fec: FEC) {
        _fec.postValue(fec)
    }

    override fun onRadioAirBaudrateInfo(baudrate: RadioConfig.Baudrate) {

    }

    override fun onRadioChannelInfo(channel: Channel) {

    }

    override fun onRadioRepeaterInfo(repeater: Repeater) {

    }

    override fun onRadioSetStatus(isOk: Boolean) {

    }


}
