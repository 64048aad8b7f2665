/*
 * Turns GSM requests sent over Bluetooth and the replies to them into LiveData for the SIM screen.
 * Requests go out through BluetoothService, and answers come back through the OnGSMResponse
 * callbacks. The view model receives these by registering itself with ListenerRegister at
 * construction and unregistering in onCleared. The callbacks use postValue, which lets them run
 * off the main thread.
 */
package net.ralnetra.rnap.ui.sim

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.ralnetra.connector.messages.gsm.GSMRequest
import net.ralnetra.connector.messages.gsm.GSMResponse
import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.bluetooth.OnGSMResponse
import net.ralnetra.rnap.manager.ListenerRegister

class SimViewModel @Inject constructor(
    private val service: BluetoothService,
    private val listenerRegister: ListenerRegister,
    ) : ViewModel(), OnGSMResponse{
    private val _signalStrength = MutableLiveData<Double>()
    val signalStrength: LiveData<Double> = _signalStrength

    private val _operator = MutableLiveData<String>()
    val operator: LiveData<String> = _operator



    init {
        listenerRegister.register(this)
    }

    private var job :Job? = null
    override fun onCleared() {
        listenerRegister.unregister(this)
        job?.cancel()
        super.onCleared()
    }

    /**
     * This is a one-shot request: the carrier name arrives later through onOperator, not as a
     * return value.
     */
    fun getOperator() {
        service.sendGSMRequest(GSMRequest.GetCarrier)

    }

    fun getSignalStrength(){
        // Sends a request every 2 s until viewModelScope is cancelled on clear. A loop from an
        // earlier call, such as for a recreated view, is cancelled first.
        job?.cancel()
        job = viewModelScope.launch {
            while (true) {
                service.sendGSMRequest(GSMRequest.GetSignalStrength)
                delay(2000L)
            }
        }

    }


    override fun onOperator(response: GSMResponse.Operator) {
        _operator.postValue(response.name)
    }

    /**
     * A null strength is dropped, so observers keep the last value. For example, an Int of -95 is
     * posted as -95.0.
     */
    override fun onSignalStrength(response: GSMResponse.SignalStrength) {
        response.strength?.let {
            _signalStrength.postValue(it.toDouble())
        }

    }




}
