/*
 * Shows a connected device's info, signal, version, date and license state as LiveData, fed by
 * Bluetooth callbacks and by cached AppState. On creation it registers itself with
 * ListenerRegister, replays any cached device and GSM info, and sends a timed run of requests. The
 * send methods go out through BluetoothService, and the replies come back through the
 * OnStatusResponse and OnLicenseResponse callbacks, which post into the private MutableLiveData
 * fields. onDate chains more license requests, and getStatus starts a polling loop that must be
 * stopped with cancelSignalJob or by clearing the model.
 */
package net.ralnetra.rnap.ui.deviceinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import net.ralnetra.connector.messages.license.LicenseRequest
import net.ralnetra.connector.messages.license.LicenseResponse
import net.ralnetra.connector.messages.status.StatusRequest
import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.bluetooth.OnLicenseResponse
import net.ralnetra.rnap.bluetooth.OnStatusResponse
import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.manager.ListenerRegister
import net.ralnetra.rnap.models.AppState
import net.ralnetra.rnap.models.DeviceInfo
import net.ralnetra.rnap.models.GSMInfo

import timber.log.Timber

@HiltViewModel
class DeviceInfoViewModel @Inject constructor(
    private val appManager: AppManager,
    private val service: BluetoothService,
    private val listenerRegister: ListenerRegister
)
    : ViewModel(), OnStatusResponse, OnLicenseResponse {


    private val _deviceInfo = MutableLiveData<DeviceInfo>()
    val deviceInfo: LiveData<DeviceInfo>
        get() = _deviceInfo

    private val _gsmInfo = MutableLiveData<GSMInfo>()
    val gsmInfo: LiveData<GSMInfo>
        get() = _gsmInfo
    private val _deviceVersion = MutableLiveData<String>()
    val deviceVersion: LiveData<String>
        get() = _deviceVersion

    private val _currentDate = MutableLiveData<String>()
    val currentDate: LiveData<String>
        get() = _currentDate

    private val _licenseDate = MutableLiveData<String>()
    val licenseDate: LiveData<String>
        get() = _licenseDate

    private val _LicenseState = MutableLiveData<Boolean>()
    val licenseState: LiveData<Boolean>
        get() = _LicenseState

    // Falls back to OFF when the app state has no operation mode yet
    val operationMode: AppState.OperationMode
        get() = appManager.getAppState().operationMode ?: AppState.OperationMode.OFF

    /**
     * Registration comes before any request, so replies to the requests sent below can reach this
     * object's callbacks.
     */
    init {
        listenerRegister.register(this)
        appManager.getAppState().deviceInfo?.let {
            _deviceInfo.postValue(it)
        }
        appManager.getAppState().gsmInfo?.let {
            _gsmInfo.postValue(it)
        }
        viewModelScope.launch {
            // The current date is asked for only when the mode is OFF, including when AppState has
            // no mode, since operationMode then falls back to OFF.
            if(operationMode==AppState.OperationMode.OFF){
                getCurrentDateReq()
            }
            // The version request goes out twice, about 1 s and 3 s after launch, and each reply
            // overwrites deviceVersion.
            delay(1000L)
            getDeviceVersionReq()
            delay(2000L)
            getDeviceVersionReq()
        }
    }

    /**
     * Unregistering stops the listener register from handing this object to later replies once it
     * is cleared.
     */
    override fun onCleared() {
        listenerRegister.unregister(this)
        cancelSignalJob()
        super.onCleared()
    }
    private var signalJob: Job? = null
    /**
     * Each pass sends GetStatus, waits 2 s, posts whatever AppState then holds, and sleeps 120 s,
     * so one cycle is about 122 s; signalJob keeps only the job from the latest call.
     */
    fun getStatus() {
        signalJob = viewModelScope.launch {
            while(isActive){
                service.sendStatusRequest(StatusRequest.GetStatus)
                delay(2000L)
                appManager.getAppState().gsmInfo?.let {
                    _gsmInfo.postValue(it)
                }
                appManager.getAppState().deviceInfo?.let {
                    _deviceInfo.postValue(it)
                }
                delay(120000L)
            }
        }
    }
    fun cancelSignalJob(){
        signalJob?.cancel()
    }
    /**
     * Each send method returns the Boolean that BluetoothService gives for the send, not the
     * device's reply.
     */
    fun getDeviceVersionReq(): Boolean = service.sendStatusRequest(StatusRequest.GetDeviceVersion)

    fun getCurrentDateReq(): Boolean =
        service.sendLicenseRequest(LicenseRequest.GetCurrentDate)

    fun getLicenseDateReq(): Boolean =
        service.sendLicenseRequest(LicenseRequest.GetLicenseDate)

    fun getLicenseStateReq(): Boolean =
        service.sendLicenseRequest(LicenseRequest.GetLicenseState)

    fun setCurrentDate(date: String): Boolean =
        service.sendLicenseRequest(LicenseRequest.SetCurrentDate(date))

    /**
     * These three callbacks do nothing, so status and device info reach the UI only through the
     * AppState reads in init and getStatus.
     */
    override fun onGetStatus(
        battery: String,
        simIsReady: Boolean,
        operationName: String,
        strength: Double?,
        information: String
    ) {
    }

    override fun onGetDeviceInfo(
        deviceName: String,
        deviceSerialNumber: String,
        generateDate: String,
        productNumber: String
    ) {
    }

    override fun onInitStatus(isInit: Boolean) {
    }

    /**
     * postValue can be called from any thread, and observers get the value on the main thread.
     */
    override fun onGetDeviceVersion(deviceVersion: String) {
        _deviceVersion.postValue(deviceVersion)
    }

    override fun onLicenseState(response: LicenseResponse.LicenseState) {
        _LicenseState.postValue(response.isLock)
    }

    override fun onLicenseDate(response: LicenseResponse.LicenseDate) {
        _licenseDate.postValue(response.licenseDate)
    }

    override fun onDate(response: LicenseResponse.Date) {

        // A reported date of exactly "20220101" is handled as unset: the phone's date, formatted
        // yyyyMMdd, is sent, then the date is read again after 2 s and the state after 1 s more.
        // The re-read reply comes back into this method.
        if (response.currentDate == "20220101"){
            val format = "yyyyMMdd"
            val date = SimpleDateFormat(format, Locale.ENGLISH).format(Date())
            Timber.d("current date not exist")
            viewModelScope.launch {
                setCurrentDate(date)
                delay(2000L)
                getCurrentDateReq()
                delay(1000L)
                getLicenseStateReq()
            }

        }else {
            // When a date is set, the license date and then, 2 s later, the license state are
            // requested, while the date is posted straight away.
            viewModelScope.launch {
                getLicenseDateReq()
                delay(2000L)
                getLicenseStateReq()
                delay(1000L)

            }
            Timber.d("current date exist")
            _currentDate.postValue(response.currentDate)
        }

    }
}
