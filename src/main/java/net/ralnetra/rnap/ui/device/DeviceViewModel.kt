package net.ralnetra.rnap.ui.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.ralnetra.connector.messages.status.StatusRequest
import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.models.DeviceInfo

class DeviceViewModel @Inject constructor(
    private val appManager: AppManager,
    private val bluetoothService: BluetoothService
) : ViewModel() {

    private val _deviceInfo = MutableLiveData<DeviceInfo>()
    val deviceInfo: LiveData<DeviceInfo> = _deviceInfo

    init {
        // Start from the device info cached in the app state, if any.
        appManager.appState.deviceInfo?.let { _deviceInfo.postValue(it) }

        sendRequests()
    }

    // Polls the device info every second while RTCM is off and posts what the app state holds.
    private fun sendRequests() {
        viewModelScope.launch {
            // The loop ends only when viewModelScope is cancelled as the ViewModel is cleared.
            while (true) {
                // Requests go out only when rtcmInfo is present and reports off. A null rtcmInfo
                // or null isOn skips the request.
                if (appManager.appState.rtcmInfo?.isOn == false) bluetoothService.sendStatusRequest(
                    StatusRequest.GetDeviceInfo
                )
                // The first request goes out at once, then one per second.
                delay(1000)
                // A reply updates the app state, which the screen is given after each wait.
                appManager.appState.deviceInfo?.let { _deviceInfo.postValue(it) }
            }
        }
    }
}
