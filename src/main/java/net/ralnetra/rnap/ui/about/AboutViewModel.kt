/*
 * Exchanges license requests with a connected device through BluetoothService. Answers come back
 * through the listener callbacks this class registers with ListenerRegister. Answers are posted to
 * LiveData, so they may come from any thread. setLicenseKey runs a three-step sequence on a
 * background thread, using canSend as a handshake flag that the callbacks raise. The plain getters
 * read stored license info from AppManager rather than asking the device.
 */
package net.ralnetra.rnap.ui.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.concurrent.thread
import net.ralnetra.connector.messages.license.LicenseRequest
import net.ralnetra.connector.messages.license.LicenseResponse
import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.bluetooth.OnGeneralResponse
import net.ralnetra.rnap.bluetooth.OnLicenseResponse
import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.manager.ListenerRegister
import timber.log.Timber

@HiltViewModel
class AboutViewModel @Inject constructor(
    private val listenerRegister: ListenerRegister,
    private val service: BluetoothService,
    private val appManager: AppManager
) : ViewModel(), OnLicenseResponse, OnGeneralResponse {

    private val _requestStatus = MutableLiveData<Boolean>()
    val requestStatus: LiveData<Boolean> get() = _requestStatus

    private val _showProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> get() = _showProgress

    private val _licenseError = MutableLiveData<Boolean>()
    val licenseError: LiveData<Boolean> get() = _licenseError

    /**
     * setLicenseKey clears canSend before each awaited request; onRequestStatus, onLicenseState
     * and onLicenseDate set it back. isSuccess is written only by onRequestStatus and starts true.
     */
    private var canSend = true
    private var isSuccess = true

    /**
     * Paired with unregister in onCleared, so callbacks stop once the view model is cleared.
     */
    init {
        listenerRegister.register(this)
    }

    private val _LicenseState = MutableLiveData<Boolean>()
    /**
     * The property getter would otherwise compile to getLicenseState(), clashing with the function
     * below; licenseDate has the same clash.
     */
    @get:JvmName("getLicenseState_2")
    val licenseState: LiveData<Boolean> get() = _LicenseState

    private val _licenseDate = MutableLiveData<String>()
    @get:JvmName("getLicenseDate_2")
    val licenseDate: LiveData<String> get() = _licenseDate


    override fun onCleared() {
        listenerRegister.unregister(this)
        super.onCleared()
    }

    /**
     * The returned Boolean is only the send result; the answer arrives later in onLicenseState.
     */
    fun getLicenseStateReq(): Boolean {
        return service.sendLicenseRequest(LicenseRequest.GetLicenseState)
    }

    fun getLicenseDateReq(): Boolean {
        return service.sendLicenseRequest(LicenseRequest.GetLicenseDate)
    }

    fun getCurrentDateReq(): Boolean {
        return service.sendLicenseRequest(LicenseRequest.GetCurrentDate)
    }

    fun setLicenseKey(key: String) {

        var startTime = System.currentTimeMillis()
        thread {
            _showProgress.postValue(true)
            Timber.d("step 1")
            canSend = false
            service.sendLicenseRequest(LicenseRequest.SetLicense(key))
            // Wait up to a minute for the device to answer
            while (!canSend && System.currentTimeMillis() - startTime < 60000) {
                Thread.sleep(100)
            }
            // A false canSend means timeout. A false isSuccess means the device reported failure.
            if (isSuccess && canSend) {
                Timber.d("step 2")
                canSend = false
                getLicenseDateReq()
                startTime = System.currentTimeMillis()
                while (!canSend && System.currentTimeMillis() - startTime < 60000) {
                    Thread.sleep(100)
                }
                // The outcome of the date wait is not checked, and the state answer arrives after
                // the progress is hidden.
                Timber.d("step 3")
                getLicenseStateReq()
                _showProgress.postValue(false)
            } else {
                _showProgress.postValue(false)
                _licenseError.postValue(true)
            }
        }
    }

    /**
     * Null when the app state holds no license info.
     */
    fun getLicenseState(): Boolean? {
        val licenseInfo = appManager.getAppState().licenseInfo
        return licenseInfo?.isLock
    }

    fun getLicenseDate(): String? {
        val licenseInfo = appManager.getAppState().licenseInfo
        return licenseInfo?.licenseDate
    }

    fun getCurrentDate(): String? {
        val licenseInfo = appManager.getAppState().licenseInfo
        return licenseInfo?.currentDate
    }

    override fun onLicenseState(response: LicenseResponse.LicenseState) {
        _LicenseState.postValue(response.isLock)
        canSend = true
        Timber.d("step true license state")
    }

    override fun onLicenseDate(response: LicenseResponse.LicenseDate) {
        _licenseDate.postValue(response.licenseDate)
        canSend = true
        Timber.d("step true license date")
    }

    /**
     * Current-date answers are not posted; getCurrentDate reads the stored value instead.
     */
    override fun onDate(response: LicenseResponse.Date) {
    }

    /**
     * Releases the wait in setLicenseKey and records the result that step 1 checks.
     */
    override fun onRequestStatus(success: Boolean) {
        Timber.d("step  $success")
        canSend = true
        isSuccess = success
    }
}
