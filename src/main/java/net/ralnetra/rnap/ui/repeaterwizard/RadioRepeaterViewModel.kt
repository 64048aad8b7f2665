/*
 * Drives a repeater setup screen by asking a connected radio for its settings over Bluetooth and
 * exposing the answers as LiveData. On creation the view model registers itself as an
 * OnRadioResponse listener and, when the current profile has an empty name, starts a coroutine
 * that sends a fixed sequence of radio requests spaced 1400 ms apart. Replies arrive through the
 * callback methods, each of which posts its value into a private MutableLiveData that the UI reads
 * through a read-only view. setRadioConfigs writes the user's choices back into the profile held
 * by AppManager, and onCleared unregisters the listener and cancels the request job.
 */
package net.ralnetra.rnap.ui.repeaterwizard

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
import net.ralnetra.connector.messages.radio.RadioRequest
import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.bluetooth.OnRadioResponse
import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.manager.ListenerRegister
import net.ralnetra.rnap.store.models.SettingProfile

@HiltViewModel
class RadioRepeaterViewModel @Inject constructor(
    private val appManager: AppManager,
    private val service: BluetoothService,
    private val listenerRegister: ListenerRegister
) : ViewModel(), OnRadioResponse {

    /**
     * Each backing field stays null until its callback first fires, and requestConfig treats that
     * null as "no answer yet".
     */
    private val _sendFrequencyInfo =
        MutableLiveData<Pair<RadioConfig.ChannelFrequency, String>>()
    private val _receiveFrequencyInfo =
        MutableLiveData<Pair<RadioConfig.ChannelFrequency, String>>()
    private val _protocolInfo: MutableLiveData<RadioConfig.Protocol> = MutableLiveData()
    private val _powerLevel: MutableLiveData<RadioConfig.PowerLevel> = MutableLiveData()
    /**
     * Posted true when the request sequence starts and false once the sequence, plus any retries,
     * has finished.
     */
    private val _showWaiting: MutableLiveData<Boolean> = MutableLiveData()
    private val _setStatus: MutableLiveData<Boolean> = MutableLiveData()
    private val _fec: MutableLiveData<RadioConfig.FEC> = MutableLiveData()
    private val _repeater: MutableLiveData<RadioConfig.Repeater> = MutableLiveData()

    val sendFrequencyInfo: LiveData<Pair<RadioConfig.ChannelFrequency, String>> =
        _sendFrequencyInfo
    val receiveFrequencyInfo: LiveData<Pair<RadioConfig.ChannelFrequency, String>> =
        _receiveFrequencyInfo
    val protocolInfo: LiveData<RadioConfig.Protocol> = _protocolInfo
    val powerLevel: LiveData<RadioConfig.PowerLevel> = _powerLevel
    val showWaiting: LiveData<Boolean> = _showWaiting
    val setStatus: LiveData<Boolean> = _setStatus
    val fec: LiveData<RadioConfig.FEC> = _fec
    val repeater: LiveData<RadioConfig.Repeater> = _repeater

    /**
     * Holds only the most recently launched request coroutine, so a second requestConfig call
     * replaces it and cancelRadioRequestsJob then cancels only the newer one.
     */
    private var job: Job? = null

    // Runs after all properties are initialized, since requestConfig() uses them.
    init {
        listenerRegister.register(this)
        requestConfig()
    }

    /**
     * Read from AppManager on every access, so it always reflects the profile held there at that
     * moment.
     */
    val currentSetting: SettingProfile?
        get() = appManager.settingProfile

    /**
     * Unregisters before cancelling so that no further radio callbacks post into this view model
     * once it is cleared.
     */
    override fun onCleared() {
        listenerRegister.unregister(this)
        cancelRadioRequestsJob()
        super.onCleared()
    }

    /**
     * Does nothing when there is no profile or its profileName is not empty, in which case
     * showWaiting is never posted.
     */
    fun requestConfig() {
        currentSetting?.let {
            if (it.profileName.isEmpty())
                job = viewModelScope.launch {
                    _showWaiting.postValue(true)
                    service.sendRadioRequest(RadioRequest.SendFrequencyInfo)
                    // Each send is followed by a 1400 ms pause to give the answer time to arrive,
                    // so the first pass of seven requests takes about 9.8 s.
                    delay(1400L)
                    service.sendRadioRequest(RadioRequest.ReceiveFrequencyInfo)
                    delay(1400L)
                    service.sendRadioRequest(RadioRequest.ChannelInfo)
                    delay(1400L)
                    service.sendRadioRequest(RadioRequest.PowerLevelInfo)
                    delay(1400L)
                    service.sendRadioRequest(RadioRequest.ProtocolInfo)
                    delay(1400L)
                    service.sendRadioRequest(RadioRequest.FECInfo)
                    delay(1400L)
                    service.sendRadioRequest(RadioRequest.RepeaterInfo)
                    delay(1400L)
                    // Takes the success branch only when every listed field has a value, so a
                    // single null field leads to the retry branch.
                    if (_sendFrequencyInfo.value != null && _receiveFrequencyInfo.value != null && _protocolInfo.value != null && _powerLevel.value != null && _setStatus.value != null && _fec.value != null && _repeater.value != null) {
                        _showWaiting.postValue(false)
                    } else {
                        // Retry only the requests that got no answer yet
                        if (_sendFrequencyInfo.value == null) {
                            service.sendRadioRequest(RadioRequest.SendFrequencyInfo)
                            delay(1400L)
                        }
                        if (_receiveFrequencyInfo.value == null) {
                            service.sendRadioRequest(RadioRequest.ReceiveFrequencyInfo)
                            delay(1400L)
                        }
                        if (_powerLevel.value == null) {
                            service.sendRadioRequest(RadioRequest.PowerLevelInfo)
                            delay(1400L)
                        }
                        if (_protocolInfo.value == null) {
                            service.sendRadioRequest(RadioRequest.ProtocolInfo)
                            delay(1400L)
                        }
                        if (_fec.value == null) {
                            service.sendRadioRequest(RadioRequest.FECInfo)
                            delay(1400L)
                        }
                        if (_repeater.value == null) {
                            service.sendRadioRequest(RadioRequest.RepeaterInfo)
                            delay(1400L)
                        }
                        // Retries happen only once: showWaiting is cleared whether or not the
                        // resent requests were answered. For example, if only FEC and repeater are
                        // still missing, two requests are resent, adding 2.8 s.
                        _showWaiting.postValue(false)
                    }

                }
        }
    }

    /**
     * postValue can be called from any thread, and observers receive the pair on the main thread.
     */
    override fun onRadioSendFrequencyInfo(
        frequency: RadioConfig.ChannelFrequency,
        customFreq: String
    ) {
        _sendFrequencyInfo.postValue(Pair(frequency, customFreq))
    }

    override fun onRadioReceiveFrequencyInfo(
        frequency: RadioConfig.ChannelFrequency,
        customFreq: String
    ) {
        _receiveFrequencyInfo.postValue(Pair(frequency, customFreq))
    }

    override fun onRadioProtocolInfo(protocol: RadioConfig.Protocol) {
        _protocolInfo.postValue(protocol)
    }

    override fun onRadioPowerLevelInfo(powerLevel: RadioConfig.PowerLevel) {
        _powerLevel.postValue(powerLevel)
    }

    override fun onRadioFECInfo(fec: RadioConfig.FEC) {
        _fec.postValue(fec)
    }

    override fun onRadioRepeaterInfo(repeater: RadioConfig.Repeater) {
        _repeater.postValue(repeater)
    }

    /**
     * Baud rate and channel replies are accepted but not stored, so they play no part in the
     * completeness check.
     */
    override fun onRadioAirBaudrateInfo(baudrate: RadioConfig.Baudrate) {}
    override fun onRadioChannelInfo(channel: RadioConfig.Channel) {}

    /**
     * _setStatus is also one of the fields that requestConfig checks before clearing showWaiting.
     */
    override fun onRadioSetStatus(isOk: Boolean) { _setStatus.postValue(isOk) }

    /**
     * Has no effect when no job was ever launched.
     */
    fun cancelRadioRequestsJob() {
        job?.cancel()
    }

    /**
     * Changes only the shared profile and sends nothing to the radio. Each assignment is skipped
     * when settingProfile is null. Note that the parameter order is Tx then Rx for the custom
     * strings but Rx then Tx for the channel frequencies.
     */
    fun setRadioConfigs(
        customFreqTx: String,
        customFreqRx: String,
        channelFrequencyRx: RadioConfig.ChannelFrequency,
        channelFrequencyTx: RadioConfig.ChannelFrequency,
        protocol: RadioConfig.Protocol,
        powerLevel: RadioConfig.PowerLevel,
        fec: RadioConfig.FEC,
        repeater: RadioConfig.Repeater
    ) {
        appManager.settingProfile?.customFreqTx = customFreqTx
        appManager.settingProfile?.customFreqRx = customFreqRx
        appManager.settingProfile?.channelFrequencyRx = channelFrequencyRx
        appManager.settingProfile?.channelFrequencyTx = channelFrequencyTx
        appManager.settingProfile?.protocol = protocol
        appManager.settingProfile?.powerLevel = powerLevel
        appManager.settingProfile?.fec = fec
        appManager.settingProfile?.repeater = repeater
    }

}
