/*
 * ViewModel for the SIM step that sends GSM and RTCM requests through the Bluetooth service and
 * exposes the device and GSM info as LiveData. On creation it registers itself with the listener
 * register as the GSM response receiver and seeds both LiveData values from the app state. Replies
 * arrive through the OnGSMResponse callbacks. onCleared undoes the registration and cancels the
 * stored jobs.
 */
package net.ralnetra.rnap.ui.rtcmwizard.sim

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import net.ralnetra.connector.messages.gsm.GSMRequest
import net.ralnetra.connector.messages.gsm.GSMResponse
import net.ralnetra.connector.messages.rtcm.RTCMRequest
import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.bluetooth.OnGSMResponse
import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.manager.ListenerRegister
import net.ralnetra.rnap.models.DeviceInfo
import net.ralnetra.rnap.models.GSMInfo

@HiltViewModel
class SimViewModel @Inject constructor(
    private val appManager: AppManager,
    private val service: BluetoothService,
    private val listenerRegister: ListenerRegister
) : ViewModel(), OnGSMResponse {

    /**
     * Holds the coroutine from getSignalStrength. Each call replaces it, so onCleared cancels only
     * the most recent one.
     */
    private var job: Job? = null
    var deviceInfoJob: Job? = null
    /**
     * Undoes the registration made in init and stops both jobs before the base class tears down
     * viewModelScope.
     */
    override fun onCleared() {
        listenerRegister.unregister(this)
        job?.cancel()
        deviceInfoJob?.cancel()
        super.onCleared()
    }

    private val _deviceInfo = MutableLiveData<DeviceInfo>()
    val deviceInfo: LiveData<DeviceInfo> = _deviceInfo

    private val _gsmInfo = MutableLiveData<GSMInfo>()
    val gsmInfo: LiveData<GSMInfo> = _gsmInfo

    /**
     * postValue is used, and only non-null values from the app state are posted. A missing
     * deviceInfo or gsmInfo leaves that LiveData unset, so its observers receive nothing until a
     * value is posted.
     */
    init {
        listenerRegister.register(this)
        appManager.getAppState().deviceInfo?.let {
            _deviceInfo.postValue(it)
        }
        appManager.getAppState().gsmInfo?.let {
            _gsmInfo.postValue(it)
        }
    }

    fun getOperator() {
        service.sendGSMRequest(GSMRequest.GetCarrier)
    }

    /**
     * The ip string is wrapped as-is in the request, with no check here.
     */
    fun getNetworkTestStatus(ip: String) {
        service.sendGSMRequest(GSMRequest.GetNetworkTestStatus(ip))
    }

    /**
     * Goes over the RTCM channel rather than the GSM one and asks the device to switch RTCM mode
     * to OFF.
     */
    fun setOFFRTCMState() {
        service.sendRTCMRequest(
            RTCMRequest.State(
                RTCMRequest.State.RTCMMode.OFF
            )
        )
    }

    fun getSignalStrength(){
        job = viewModelScope.launch {
            service.sendGSMRequest(GSMRequest.GetSignalStrength)
        }
    }

    /**
     * Unlike the other senders, this expression body returns whatever sendGSMRequest returns.
     */
    fun getNetworkInformation() = service.sendGSMRequest(GSMRequest.GetNetworkInformation)

    override fun onOperator(response: GSMResponse.Operator) {

    }

    override fun onSignalStrength(response: GSMResponse.SignalStrength) {

    }

    override fun onNetworkInformation(response: GSMResponse.networkInformation) {

    }

    override fun onNetworkTest(response: GSMResponse.networkTest) {

    }
}
