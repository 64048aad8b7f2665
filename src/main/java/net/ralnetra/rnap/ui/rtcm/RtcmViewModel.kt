/*
 * Connects the RTCM screen to a receiver for NTRIP correction streams, and manages the saved NTRIP
 * profiles. Commands go out through `service.sendRTCMRequest`, separated by fixed delays. Replies
 * come back through the `OnRTCMResponse` callbacks, which this ViewModel registers for while it is
 * alive, and are republished as LiveData. Profiles are loaded from `NtripConfigManager` into
 * `configList` and `mNtripConfig`. `profileNames`, `addProfile` or `deleteProfiles` must run
 * before the index and name lookups, or those lookups return their defaults.
 */
package net.ralnetra.rnap.ui.rtcm

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.ralnetra.connector.messages.rtcm.RTCMPort
import net.ralnetra.connector.messages.rtcm.RTCMRequest
import net.ralnetra.connector.messages.rtcm.RTCMResponse
import net.ralnetra.connector.messages.rtcm.SourceTable
import net.ralnetra.ntrip.Ntrip
import net.ralnetra.ntrip.SourceTableResponse
import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.bluetooth.OnRTCMResponse
import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.manager.ListenerRegister
import net.ralnetra.rnap.manager.NtripConfigManager
import net.sf.marineapi.nmea.parser.SentenceFactory
import net.sf.marineapi.nmea.sentence.GGASentence

import timber.log.Timber

class RtcmViewModel @Inject constructor(
    private val service: BluetoothService,
    private val listenerRegister: ListenerRegister,
    private val appManager: AppManager
) : ViewModel(), OnRTCMResponse {

    private val _rtcmState = MutableLiveData<Boolean>()
    val rtcmState: LiveData<Boolean> = _rtcmState
    private val _sourceTable = MutableLiveData<List<SourceTable>>()
    val sourceTable: LiveData<List<SourceTable>> = _sourceTable
    
    private val _rtcmConfig = MutableLiveData<RTCMResponse.Config>()
    val rtcmConfig: LiveData<RTCMResponse.Config> = _rtcmConfig
    
    /**
     * Stays null until a profile load runs, so lookups fall back to index 0, "default" or null.
     */
    var configList: ArrayList<NtripConfigManager>? = null
    private var mNtripConfig: NtripConfigManager? = null

    /**
     * Registering before `requestStatus` lets the config and state replies it triggers reach this
     * ViewModel; `onCleared` removes the registration.
     */
    init {
        listenerRegister.register(this)
        requestStatus()
    }

    override fun onCleared() {
        listenerRegister.unregister(this)
        super.onCleared()
    }

    fun getMountPoints(ip: String, port: Int, listener: SourceTableResponse) {
        // The client is built with empty credentials and mount point, only to fetch the table for
        // this host and port; a refused request is just logged.
        val result = Ntrip("", "", ip, port, "").getSourceTable(listener)
        if (!result) Timber.w("get source table ignored")
    }

    /**
     * Sends OFF, then INIT, then the source table request, with a 2 s pause after each, so
     * `onFinish` runs about 6 s later. The table itself arrives separately through
     * `onSourceTable`.
     */
    suspend fun getMountPoints(ip: String, port: String, onFinish: () -> Unit) {
        // Running in the ViewModel's coroutine context ties this sequence to the ViewModel's job.
        withContext(viewModelScope.coroutineContext) {
            service.sendRTCMRequest(RTCMRequest.State(RTCMRequest.State.RTCMMode.OFF))
            delay(2000)
            service.sendRTCMRequest(RTCMRequest.INIT)
            delay(2000)
            service.sendRTCMRequest(RTCMRequest.GetSourceTable(ip, port))
            delay(2000)
            onFinish()
        }
    }

    fun setRTCM(
        ip: String, port: Int, username: String, password: String,
        mountPoint: String, rtcmPort: RTCMPort
    ): Boolean {
        // Returns whatever the service reports for sending the request; the port goes out as text.
        return service.sendRTCMRequest(
            RTCMRequest.Set(
                ip, port.toString(), mountPoint,
                username, password, rtcmPort
            )
        )
    }

    override fun onRTCMConfig(config: RTCMResponse.Config) {
        // `postValue` lets these callbacks update the LiveData from any thread.
        _rtcmConfig.postValue(config)
    }

    override fun onRTCMState(isOn: Boolean) {
        _rtcmState.postValue(isOn)
    }

    override fun onSourceTable(sources: List<SourceTable>) {
        _sourceTable.postValue(sources)
    }

    fun setRTCMState(isOn: Boolean, setStatus: (Boolean) -> Unit) {
        // Turning RTCM on requires a GGA fix with at least one satellite
        if (isOn) {
            // The last position's NMEA text is parsed as GGA. Any failure, such as missing text or
            // a non-GGA sentence failing the cast, counts as 0 satellites.
            val satCount = try {
                val gga =
                    SentenceFactory.getInstance().createParser(appManager.appState.gpsInfo?.position?.nmea) as GGASentence
                gga.satelliteCount
            } catch (ex: Exception) {
                0
            }
            // For example, a GGA reporting 0 satellites reports false and sends nothing. Turning
            // RTCM off skips this check.
            if (satCount <= 0) {
                setStatus(false)
                return
            }
        }
        viewModelScope.launch {
            service.sendRTCMRequest(
                RTCMRequest.State(
                    if (isOn) RTCMRequest.State.RTCMMode.ON else RTCMRequest.State.RTCMMode.OFF
                )
            )
            delay(1000)
            service.sendRTCMRequest(RTCMRequest.GetState)
            // True here only means the commands were sent; the actual state arrives later through
            // `onRTCMState` after the `GetState` reply.
            setStatus(true)
        }
    }
    
    fun setOFFRTCMState() {
        viewModelScope.launch {
            service.sendRTCMRequest(
                RTCMRequest.State(
                    RTCMRequest.State.RTCMMode.OFF
                )
            )
        }
    }

    fun requestStatus() {
        viewModelScope.launch {
            // The 500 ms pauses space the config and state requests apart.
            delay(500)
            service.sendRTCMRequest(RTCMRequest.Config)
            delay(500)
            service.sendRTCMRequest(RTCMRequest.GetState)
        }
    }

    fun profileNames(context: Context): List<NtripConfigManager> {
        configList = NtripConfigManager.restoreConfig(context)
        // Uses the last used profile if there is one, otherwise the first stored entry.
        mNtripConfig = NtripConfigManager.getLastProfile(context) ?: configList?.get(0)
        return configList ?: mutableListOf()
    }

    fun getSelectedNtrip(ip:String, username:String): Int {
        var selected = 0
        // The last match wins. For example, matches at indexes 1 and 3 give 3, and no match gives
        // 0.
        configList?.forEachIndexed { index, ntripConfigManager ->
            if (ntripConfigManager.ip == ip && ntripConfigManager.user == username) selected =
                index
        }
        return selected
    }

    fun updateProfile(
        context: Context,
        ip: String,
        port: Int,
        username: String,
        password: String,
        mountPoint: String,
        profileName: String
    ) {
        // `iNtripRtrc` is always stored as 0. `configList` is not reloaded here.
        val ntrip = NtripConfigManager(
            iNtripIp = ip,
            iNtripPort = port,
            iNtripRtrc = 0,
            iNtripUser = username,
            iNtripPsw = password,
            iNtripMpt = mountPoint,
            iProfileName = profileName
        )
        NtripConfigManager.storeConfig(context, ntrip)
    }

    fun getProfileName(selection: Int): String {
        return configList?.get(selection)?.profileName ?: "default"
    }

    fun getProfile(pos:Int): NtripConfigManager? = configList?.get(pos)

    fun getProfileIndex(): Int {
        // Returns the first entry whose name equals the current profile's name, or 0 when none
        // does.
        configList?.forEachIndexed { index, ntripConfigManager ->
            if (ntripConfigManager.profileName == mNtripConfig?.profileName) return index
        }
        return 0
    }

    fun addProfile(profileName: String, context: Context) {
        NtripConfigManager.storeNewConfig(profileName, context)
        // The new profile is marked as last used, so the reload makes it `mNtripConfig`.
        NtripConfigManager.setLastProfile(context, profileName)
        prepareConfigList(context)
    }

    private fun prepareConfigList(context: Context) {
        configList = NtripConfigManager.restoreConfig(context)
        mNtripConfig = NtripConfigManager.getLastProfile(context) ?: configList?.get(0)
    }

    fun containsProfileNames(name: String): Boolean {
        return if (configList == null) false else {
            configList!!.map { it.profileName }.contains(name)
        }
    }

    fun deleteProfiles(list: ArrayList<String>, context: Context) {
        NtripConfigManager.deleteProfiles(list, context)
        prepareConfigList(context)
    }

    fun getRTCMState(): Boolean =
        appManager.appState.rtcmInfo?.isOn ?: false

    suspend fun getMountPointsAgain(ip: String, port: String,  onFinish: () -> Unit) {
        // Works like `getMountPoints` but skips the OFF step and pauses 1 s after INIT, so
        // `onFinish` runs after about 3 s.
        withContext(viewModelScope.coroutineContext) {
            service.sendRTCMRequest(RTCMRequest.INIT)
            delay(1000)
            service.sendRTCMRequest(RTCMRequest.GetSourceTable(ip, port))
            delay(2000)
            onFinish()
        }
    }
}
