/*
 * Registers itself as a radio response listener for its whole lifetime and gives the screen two
 * sources. radioInfo is read fresh from the app manager's state on each access. repeater is a
 * LiveData fed only by repeater callbacks. Registration in init is undone in onCleared, and every
 * other radio callback is accepted but dropped.
 */
package net.ralnetra.rnap.ui.repeaterinfo.radio

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import net.ralnetra.connector.messages.radio.RadioConfig
import net.ralnetra.rnap.bluetooth.OnRadioResponse
import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.manager.ListenerRegister
import net.ralnetra.rnap.models.RadioInfo

@HiltViewModel
class RepeaterRadioInfoViewModel @Inject constructor(
    private val appManager: AppManager,
    private val listenerRegister: ListenerRegister,
) : ViewModel(), OnRadioResponse {

    private val _repeater = MutableLiveData<RadioConfig.Repeater>()
    val repeater: LiveData<RadioConfig.Repeater> = _repeater

    /**
     * Init blocks and property initializers run in source order, so register runs once _repeater
     * is set and a callback arriving right after it finds the field ready.
     */
    init {
        listenerRegister.register(this)
    }

    /**
     * This is a getter, not a stored value, so each read returns whatever the app state holds at
     * that moment, possibly null.
     */
    val radioInfo: RadioInfo?
        get() = appManager.getAppState().radioInfo

    override fun onCleared() {
        // Pairs with register in init. Without it, the register would keep a reference to a view
        // model that is already cleared.
        listenerRegister.unregister(this)
        super.onCleared()
    }

    /**
     * The remaining responses are ignored here; the fragment takes those values from the radioInfo
     * snapshot instead.
     */
    override fun onRadioFECInfo(fec: RadioConfig.FEC) {}

    override fun onRadioProtocolInfo(protocol: RadioConfig.Protocol) {}

    override fun onRadioRepeaterInfo(repeater: RadioConfig.Repeater) {
        // postValue allows calls from any thread. If several arrive before the main thread runs,
        // observers see only the last one.
        _repeater.postValue(repeater)
    }

    override fun onRadioAirBaudrateInfo(baudrate: RadioConfig.Baudrate) {}

    override fun onRadioPowerLevelInfo(powerLevel: RadioConfig.PowerLevel) {}

    override fun onRadioChannelInfo(channel: RadioConfig.Channel) {}

    override fun onRadioReceiveFrequencyInfo(
        frequency: RadioConfig.ChannelFrequency,
        customFreq: String
    ) {}

    override fun onRadioSendFrequencyInfo(
        frequency: RadioConfig.ChannelFrequency,
        customFreq: String
    ) {}

    override fun onRadioSetStatus(isOk: Boolean) {}
}
