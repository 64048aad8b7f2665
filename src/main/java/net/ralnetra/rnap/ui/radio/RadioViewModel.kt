/*
 * Keeps a radio's configuration as LiveData for the UI, filled in by callbacks from the Bluetooth
 * service. On creation it registers itself as a radio listener and starts a timed query sequence.
 * Each reply arrives through an OnRadioResponse callback, which posts the value into its LiveData.
 * The query coroutine later reads those same LiveData values to decide which requests to send
 * again. The setter methods send write requests but change no LiveData themselves, and onCleared
 * undoes the registration made in init.
 */
package net.ralnetra.rnap.ui.radio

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
import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.bluetooth.OnRadioResponse
import net.ralnetra.rnap.manager.ListenerRegister

class RadioViewModel @Inject constructor(
    private val service: BluetoothService,
    private val listenerRegister: ListenerRegister
) : ViewModel(),
    OnRadioResponse {

    /**
     * Each pair holds the channel frequency and the custom-frequency string exactly as the
     * callback delivered them.
     */
    private val _sendFrequencyInfo = MutableLiveData<Pair<RadioConfig.ChannelFrequency, String>>()
    val sendFrequencyInfo: LiveData<Pair<RadioConfig.ChannelFrequency, String>>
        get() = _sendFrequencyInfo

    private val _receiveFrequencyInfo = MutableLiveData<Pair<RadioConfig.ChannelFrequency, String>>()
    val receiveFrequencyInfo: LiveData<Pair<RadioConfig.ChannelFrequency, String>>
        get() = _receiveFrequencyInfo

    private val _protocolInfo = MutableLiveData<RadioConfig.Protocol>()
    val protocolInfo: LiveData<RadioConfig.Protocol>
        get() = _protocolInfo

    private val _powerLevel = MutableLiveData<RadioConfig.PowerLevel>()
    val powerLevel: LiveData<RadioConfig.PowerLevel>
        get() = _powerLevel

    /**
     * True while requestConfig's query sequence runs, and set back to false when it ends, whether
     * or not every value arrived.
     */
    private val _showWaiting = MutableLiveData<Boolean>()
    val showWaiting: LiveData<Boolean>
        get() = _showWaiting

    /**
     * The result flag of the last set operation. requestConfig also checks it before it skips the
     * retry pass.
     */
    private val _setStatus = MutableLiveData<Boolean>()
    val setStatus: LiveData<Boolean>
        get() = _setStatus

    private val _fec = MutableLiveData<RadioConfig.FEC>()
    val fec: LiveData<RadioConfig.FEC>
        get() = _fec

    private val _repeater = MutableLiveData<RadioConfig.Repeater>()
    val repeater: LiveData<RadioConfig.Repeater>
        get() = _repeater

    init {
        // Registration comes before requestConfig so that this listener is in place when replies
        // to the first queries come back.
        listenerRegister.register(this)
        requestConfig()
    }


    /**
     * Requests are spaced 1400 ms apart. A full first pass of seven requests plus the final wait
     * therefore takes 8 × 1400 = 11200 ms before the completeness check.
     */
    fun requestConfig() {
        viewModelScope.launch {
            _showWaiting.postValue(true)

            service.sendRadioRequest(RadioRequest.SendFrequencyInfo)
            delay(1400)
            service.sendRadioRequest(RadioRequest.ReceiveFrequencyInfo)
            delay(1400)
            service.sendRadioRequest(RadioRequest.ChannelInfo)
            delay(1400)
            service.sendRadioRequest(RadioRequest.PowerLevelInfo)
            delay(1400)
            service.sendRadioRequest(RadioRequest.ProtocolInfo)
            delay(1400)
            service.sendRadioRequest(RadioRequest.FECInfo)
            delay(1400)
            service.sendRadioRequest(RadioRequest.RepeaterInfo)

            delay(1400)

            // postValue updates the stored value later on the main thread. A reply posted just
            // before this check may still read as null here and so trigger a retry.
            if (_sendFrequencyInfo.value != null &&
                _receiveFrequencyInfo.value != null &&
                _protocolInfo.value != null &&
                _powerLevel.value != null &&
                _setStatus.value != null &&
                _fec.value != null &&
                _repeater.value != null
            ) {
                _showWaiting.postValue(false)
                return@launch
            }

            // Retry only the requests whose answers have not arrived yet
            if (_sendFrequencyInfo.value == null) {
                service.sendRadioRequest(RadioRequest.SendFrequencyInfo)
                delay(1400)
            }

            if (_receiveFrequencyInfo.value == null) {
                service.sendRadioRequest(RadioRequest.ReceiveFrequencyInfo)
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

            if (_repeater.value == null) {
                service.sendRadioRequest(RadioRequest.RepeaterInfo)
                delay(1400)
            }

            _showWaiting.postValue(false)
        }
    }

    /**
     * Removes the listener registered in init before the model is torn down.
     */
    override fun onCleared() {
        listenerRegister.unregister(this)
        super.onCleared()
    }

    /**
     * postValue can be called from any thread, so these callbacks do not need to run on the main
     * thread.
     */
    override fun onRadioSetStatus(isOk: Boolean) {
        _setStatus.postValue(isOk)
    }



    override fun onRadioSendFrequencyInfo(frequency: RadioConfig.ChannelFrequency, customFreq: String) {
        _sendFrequencyInfo.postValue(Pair(frequency, customFreq))
    }

    override fun onRadioReceiveFrequencyInfo(frequency: RadioConfig.ChannelFrequency, customFreq: String) {
        _receiveFrequencyInfo.postValue(Pair(frequency, customFreq))
    }

    /**
     * Baudrate and channel replies are received but not stored in any LiveData.
     */
    override fun onRadioAirBaudrateInfo(baudrate: RadioConfig.Baudrate) {
    }

    override fun onRadioChannelInfo(channel: RadioConfig.Channel) {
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
     * Each setter only sends a write request. The LiveData changes only when a matching info
     * callback arrives.
     */
    fun setSendFrequency(channelFrequency: RadioConfig.ChannelFrequency, customFreq: String) {
        service.sendRadioRequest(RadioRequest.SendFrequency(channelFrequency, customFreq))
    }

    fun setReceiveFrequency(channelFrequency: RadioConfig.ChannelFrequency, customFreq: String) {
        service.sendRadioRequest(RadioRequest.ReceiveFrequency(channelFrequency, customFreq))
    }

    fun setProtocol(protocol: RadioConfig.Protocol){
        service.sendRadioRequest(RadioRequest.Protocol(protocol))
    }

    fun setPowerLevel(powerLevel: RadioConfig.PowerLevel) {
        service.sendRadioRequest(RadioRequest.PowerLevel(powerLevel))
    }

    fun setFEC(fec: RadioConfig.FEC){
        service.sendRadioRequest(RadioRequest.FEC(fec))
    }

    fun setRepeater(repeater: RadioConfig.Repeater){
        service.sendRadioRequest(RadioRequest.Repeater(repeater))
    }

    /**
     * Waits 700 ms, sends the RTCM OFF state, then waits another 700 ms before asking for the
     * current state. The state is queried only after the write has been sent.
     */
    fun turnOffRTCM() {
        viewModelScope.launch {
            delay(700)
            service.sendRTCMRequest(RTCMRequest.State(RTCMRequest.State.RTCMMode.OFF))
            delay(700)
            service.sendRTCMRequest(RTCMRequest.GetState)
        }
    }
}
