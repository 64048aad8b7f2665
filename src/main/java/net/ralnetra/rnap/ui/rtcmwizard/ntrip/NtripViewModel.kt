/*
 * Drives an RTCM/NTRIP setup screen. It sends RTCM requests to a receiver through BluetoothService
 * and gets the replies back as OnRTCMResponse callbacks, which it republishes as LiveData. It also
 * manages saved NTRIP profiles through NtripConfigManager, caching the loaded list in configList
 * and the current profile in mNtripConfig. The index-based profile lookups return nothing useful
 * until profileNames, addProfile or deleteProfiles has loaded that list. Request sequences are
 * paced by fixed delays rather than by waiting for replies.
 */
package net.ralnetra.rnap.ui.rtcmwizard.ntrip

import dagger.hilt.android.lifecycle.HiltViewModel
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
import net.ralnetra.rnap.store.models.NtripProfile
import net.sf.marineapi.nmea.parser.SentenceFactory
import net.sf.marineapi.nmea.sentence.GGASentence
import timber.log.Timber

@HiltViewModel
class NtripViewModel @Inject constructor(
    private val service: BluetoothService,
    private val listenerRegister: ListenerRegister,
    private val appManager: AppManager
) : ViewModel(), OnRTCMResponse {
    /**
     * The last-used profile, or the first entry of configList when none is recorded. Set by
     * profileNames and prepareConfigList and read by getProfileIndex.
     */
    private var mNtripConfig: NtripConfigManager? = null

    /**
     * Filled by onSourceTable. postValue lets the callback arrive on any thread.
     */
    private val _sourceTable = MutableLiveData<List<SourceTable>>()
    val sourceTable: LiveData<List<SourceTable>>
        get() = _sourceTable

    private val _rtcmConfig = MutableLiveData<RTCMResponse.Config>()
    val rtcmConfig: LiveData<RTCMResponse.Config>
        get() = _rtcmConfig

    private val _testStatus = MutableLiveData<String>()
    val testStatus: LiveData<String>
        get() = _testStatus

    /**
     * Stays null until profileNames, addProfile or deleteProfiles loads it from storage. Until
     * then the lookups below return their defaults.
     */
    var configList: ArrayList<NtripConfigManager>? = null

    init {
        // Registration makes onSourceTable, onRTCMConfig and onTestStatus reach this instance. It
        // is paired with the unregister call in onCleared.
        listenerRegister.register(this)
        // Ask the receiver for its RTCM config, then for its current state
        viewModelScope.launch {
            delay(500L)
            service.sendRTCMRequest(RTCMRequest.Config)
            delay(500L)
            service.sendRTCMRequest(RTCMRequest.GetState)
        }
    }

    override fun onCleared() {
        // Unregisters first so that no further callbacks post into LiveData of a cleared
        // ViewModel.
        listenerRegister.unregister(this)
        super.onCleared()
    }

    fun getMountPoints(ip: String, port: Int, listener: SourceTableResponse) {
        // Only the host and port are given; the other arguments are empty strings. The table goes
        // straight to listener and not to sourceTable.
        val ntrip = Ntrip("", "", ip, port, "")
        if (!ntrip.getSourceTable(listener)) {
            Timber.w("get source table ignored")
        }
    }

    fun sendTestStatusRequest() {
        service.sendRTCMRequest(RTCMRequest.GetTestStatus)
    }

    /**
     * Has the receiver fetch the table: INIT, then GetSourceTable 2 s later. The reply arrives
     * through onSourceTable. onFinish runs after a fixed 8 s whether or not a reply came, so about
     * 10 s in total. The block runs in the ViewModel scope's context.
     */
    suspend fun getMountPoints(ip: String, port: String, onFinish: () -> Unit) {
        withContext(viewModelScope.coroutineContext) {
            service.sendRTCMRequest(RTCMRequest.INIT)
            delay(2000)
            service.sendRTCMRequest(RTCMRequest.GetSourceTable(ip, port))
            delay(8000)
            onFinish()
        }
    }

    fun setRTCM(
        ip: String,
        port: Int,
        username: String,
        password: String,
        mountPoint: String,
        rtcmPort: RTCMPort
    ): Boolean {

        // The port is sent as text. The result only says whether the request was sent, not whether
        // the receiver accepted it.
        return service.sendRTCMRequest(
            RTCMRequest.Set(
                ip,
                port.toString(),
                mountPoint,
                username,
                password,
                rtcmPort
            )
        )
    }

    override fun onTestStatus(status: String) {
        _testStatus.postValue(status)
    }

    fun getCurrentSetting() = appManager.settingProfile

    /**
     * The satellite check applies only when turning RTCM on. Turning it off always goes straight
     * to sending the request.
     */
    fun setRTCMState(isOn: Boolean, setStatus: (success: Boolean) -> Unit) {
        if (isOn) {
            // RTCM can only be turned on while the receiver sees satellites
            val satNum = try {
                (SentenceFactory.getInstance()
                    .createParser(appManager.getAppState().gpsInfo?.position?.nmea) as GGASentence).satelliteCount
            } catch (e: Exception) {
                // Any parse failure, such as a null NMEA string or a sentence that is not GGA,
                // counts as 0 satellites, so setStatus(false) is called and no request is sent.
                0
            }
            if (satNum <= 0) {
                setStatus(false)
                return
            }
        }
        viewModelScope.launch {
            val sent = service.sendRTCMRequest(RTCMRequest.State(if (isOn) RTCMRequest.State.RTCMMode.ON else RTCMRequest.State.RTCMMode.OFF))
            // GetState is sent 1 s after the change so the reported state follows it.
            // setStatus reports whether the change request was sent.
            delay(1000)
            service.sendRTCMRequest(RTCMRequest.GetState)
            setStatus(sent)
        }
    }

    fun setNtripProfile(
        profileName: String,
        ip: String,
        port: Int,
        username: String,
        password: String,
        mountPoint: String,
        rtcmPort: RTCMPort
    ) {
        // Updates the in-memory profile field by field. It also hands a fresh NtripProfile to
        // settingProfile, a step that is skipped when settingProfile or its ntripProfile is null.
        appManager.ntripProfile.profileName = profileName
        appManager.ntripProfile.ip = ip
        appManager.ntripProfile.port = port.toString()
        appManager.ntripProfile.user = username
        appManager.ntripProfile.pass = password
        appManager.ntripProfile.mountPoint = mountPoint
        appManager.ntripProfile.rtcmPort = rtcmPort
        appManager.settingProfile?.ntripProfile?.setTarget(
            NtripProfile(
                profileName = profileName,
                ip = ip,
                port = port.toString(),
                user = username,
                pass = password,
                mountPoint = mountPoint,
                rtcmPort = rtcmPort
            )
        )
    }

    override fun onSourceTable(sources: List<SourceTable>) {
        _sourceTable.postValue(sources)
    }

    override fun onRTCMConfig(config: RTCMResponse.Config) {
        _rtcmConfig.postValue(config)
    }

    /**
     * State updates are not handled here. getRTCMState reads the state from appManager's app state
     * instead.
     */
    override fun onRTCMState(isOn: Boolean) {
    }

    /**
     * Unlike setRTCMState, this has no satellite check and no follow-up GetState.
     */
    fun setOFFRTCMState() {
        service.sendRTCMRequest(RTCMRequest.State(RTCMRequest.State.RTCMMode.OFF))
    }

    fun setONRTCMState() {
        service.sendRTCMRequest(RTCMRequest.State(RTCMRequest.State.RTCMMode.ON))
    }

    fun profileNames(context: Context): List<NtripConfigManager> {
        configList = NtripConfigManager.restoreConfig(context)
        mNtripConfig = NtripConfigManager.getLastProfile(context) ?: configList?.get(0)
        return configList ?: arrayListOf()
    }

    /**
     * The loop does not stop early, so the last match wins. A result of 0 means no match, a null
     * list or a match at index 0.
     */
    fun getSelectedNtrip(ip: String, username: String): Int {
        var result = 0
        configList?.forEachIndexed { index, ntripConfig ->
            if (ntripConfig.ip == ip && ntripConfig.user == username) {
                result = index
            }
        }
        return result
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
        NtripConfigManager(ip, port, 0, username, password, mountPoint, profileName).also {
            NtripConfigManager.storeConfig(context, it)
        }
    }

    /**
     * Falls back to "default" when the list is null or the entry has no name.
     */
    fun getProfileName(selection: Int): String {
        configList?.get(selection)?.let {
            it.profileName?.let { name -> return name }
        }
        return "default"
    }

    fun getProfile(pos: Int): NtripConfigManager? {
        return configList?.get(pos)
    }

    /**
     * Returns the first profile whose name equals mNtripConfig's name, or 0 when none matches.
     */
    fun getProfileIndex(): Int {
        configList?.forEachIndexed { index, ntripConfigManager ->
            if (ntripConfigManager.profileName == mNtripConfig?.profileName) {
                return index
            }
        }
        return 0
    }

    fun addProfile(profileName: String, context: Context) {
        // Stores the new profile and marks it as last used. The reload then makes configList
        // include it and mNtripConfig point at it.
        NtripConfigManager.storeNewConfig(profileName, context)
        NtripConfigManager.setLastProfile(context, profileName)
        prepareConfigList(context)
    }

    private fun prepareConfigList(context: Context) {
        configList = NtripConfigManager.restoreConfig(context)
        mNtripConfig = NtripConfigManager.getLastProfile(context) ?: configList?.get(0)
    }

    /**
     * Returns false while configList has not been loaded.
     */
    fun containsProfileNames(name: String): Boolean {
        configList?.map { it.profileName }?.let {
            return it.contains(name)
        }
        return false
    }

    fun deleteProfiles(list: ArrayList<String>, context: Context) {
        NtripConfigManager.deleteProfiles(list, context)
        // The reload keeps cached indices in line with what remains in storage.
        prepareConfigList(context)
    }

    fun getRTCMState(): Boolean {
        // Returns false when the app state has no rtcmInfo.
        return appManager.getAppState().rtcmInfo?.isOn ?: false
    }

    /**
     * Same flow as getMountPoints, but GetSourceTable goes out 1 s after INIT and onFinish waits a
     * further 9 s.
     */
    suspend fun getMountPointsAgain(ip: String, port: String, onFinish: () -> Unit) {
        withContext(viewModelScope.coroutineContext) {
            service.sendRTCMRequest(RTCMRequest.INIT)
            delay(1000)
            service.sendRTCMRequest(RTCMRequest.GetSourceTable(ip, port))
            delay(9000)
            onFinish()
        }
    }
}
