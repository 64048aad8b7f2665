/*
 * Keeps one mutable AppState snapshot of a connected device by handling status, GPS, radio, RTCM,
 * GSM and license callbacks. It registers itself on the shared ListenerRegister when constructed.
 * Most handlers merge their fields into one sub-record of AppState: they copy the existing record
 * with only the new fields changed, or create a fresh record holding just those fields when none
 * exists yet. getAppState hands out that same live object, setOperationMode changes its mode, and
 * stop() puts every state field back to its starting values.
 */
package net.ralnetra.rnap.manager

import javax.inject.Inject
import javax.inject.Singleton

import net.ralnetra.connector.messages.gps.GPSResponse
import net.ralnetra.connector.messages.gsm.GSMResponse
import net.ralnetra.connector.messages.license.LicenseResponse
import net.ralnetra.connector.messages.radio.RadioConfig
import net.ralnetra.connector.messages.rtcm.RTCMResponse
import net.ralnetra.connector.messages.rtcm.SourceTable
import net.ralnetra.rnap.bluetooth.BluetoothService
import net.ralnetra.rnap.bluetooth.OnGPSResponse
import net.ralnetra.rnap.bluetooth.OnGSMResponse
import net.ralnetra.rnap.bluetooth.OnLicenseResponse
import net.ralnetra.rnap.bluetooth.OnRTCMResponse
import net.ralnetra.rnap.bluetooth.OnRadioResponse
import net.ralnetra.rnap.bluetooth.OnStatusResponse
import net.ralnetra.rnap.models.AppState
import net.ralnetra.rnap.models.DeviceInfo
import net.ralnetra.rnap.models.GPSInfo
import net.ralnetra.rnap.models.GSMInfo
import net.ralnetra.rnap.models.LicenseInfo
import net.ralnetra.rnap.models.RTCMInfo
import net.ralnetra.rnap.models.RadioInfo
import net.ralnetra.rnap.store.models.NtripProfile
import net.ralnetra.rnap.store.models.SettingProfile

import timber.log.Timber

@Singleton
class AppManager @Inject constructor(
    private val bluetoothService: BluetoothService,
    listenerRegister: ListenerRegister
) : OnStatusResponse,
    OnGPSResponse,
    OnRadioResponse,
    OnRTCMResponse,
    OnGSMResponse,
    OnLicenseResponse
{

    // Initializers run in declaration order, so this runs before appState below is assigned; no
    // callback may reach this object until construction finishes.
    init {
        listenerRegister.register(this)
    }

    // Starts in the same blank state that stop() restores: no sub-records, isInit false and mode
    // OFF.
    private val appState = AppState(null, null, null, null, null, null, false, AppState.OperationMode.OFF, null, null)
    val ntripProfile = NtripProfile()
    // Stays null until another class assigns it; nothing here reads or resets it.
    var settingProfile: SettingProfile? = null

    override fun onGetDeviceInfo(
        deviceName: String,
        deviceSerialNumber: String,
        generateDate: String,
        productNumber: String
    ) {
        // Merges rather than replaces: if onGetStatus already stored battery "80" and simIsReady
        // true, the copy keeps them and changes only the four identity fields; with no record yet,
        // a new DeviceInfo holds just these four and defaults for the rest.
        appState.deviceInfo = appState.deviceInfo?.copy(
            deviceName = deviceName,
            deviceSerialNumber = deviceSerialNumber,
            productNumber = productNumber,
            generateDate = generateDate
        ) ?: DeviceInfo(
            deviceName = deviceName,
            deviceSerialNumber = deviceSerialNumber,
            productNumber = productNumber,
            generateDate = generateDate
        )
    }

    override fun onGetStatus(
        battery: String,
        simIsReady: Boolean,
        operationName: String,
        strength: Double?,
        information: String
    ) {

        // Touches only battery and simIsReady, leaving any device name or serial number from
        // onGetDeviceInfo in place.
        appState.deviceInfo = appState.deviceInfo?.copy(
            battery = battery,
            simIsReady = simIsReady
        ) ?: DeviceInfo(
            battery = battery,
            simIsReady = simIsReady
        )

        // Positional copy arguments map to GSMInfo's first three parameters in declaration order,
        // so this must keep matching that order; any later GSMInfo fields carry over from the
        // existing record.
        appState.gsmInfo = appState.gsmInfo?.copy(
            operationName,
            strength,
            information
        ) ?: GSMInfo(
            operationName,
            strength,
            information
        )
    }

    override fun onInitStatus(
        isInit: Boolean
    ) {
        appState.isInit = isInit
        Timber.d("init status  = ${appState.isInit}")
    }

    override fun onGetDeviceVersion(deviceVersion: String) {
        appState.deviceVersion = deviceVersion
    }



    override fun onGPSPosition(gpsResponse: GPSResponse.GPSPosition) {
        // Replaces gpsInfo whole on each fix instead of merging, so any other GPSInfo field falls
        // back to its default every time.
        appState.gpsInfo = GPSInfo(
                position = gpsResponse
            )
    }


    override fun onGPSMode(mode: GPSResponse.GPSMode) {

        // Null means no mode has been reported since start or the last stop().
        appState.gpsModeIsInternal = mode.isInternal
    }

    override fun onRadioSetStatus(isOk: Boolean) {
    }

    override fun onRadioSendFrequencyInfo(
        frequency: RadioConfig.ChannelFrequency,
        customFreq: String
    ) {

        // Send and receive frequencies share one RadioInfo, so the copy keeps the receive side.
        // For example, a receive update followed by this send update leaves all four frequency
        // fields set.
        appState.radioInfo = appState.radioInfo?.copy(
            sendfrequency = frequency,
            sendCustomfrequency = customFreq
        ) ?: RadioInfo(
            sendfrequency = frequency,
            sendCustomfrequency = customFreq
        )
    }

    override fun onRadioReceiveFrequencyInfo(
        frequency: RadioConfig.ChannelFrequency,
        customFreq: String
    ) {

        appState.radioInfo = appState.radioInfo?.copy(
            receivefrequency = frequency,
            receiveCustomfrequency = customFreq
        ) ?: RadioInfo(
            receivefrequency = frequency,
            receiveCustomfrequency = customFreq
        )
    }

    override fun onRadioChannelInfo(channel: RadioConfig.Channel) {

        // This and the following radio handlers each change one RadioInfo field and keep the rest,
        // so settings arriving in any order build up one record.
        appState.radioInfo = appState.radioInfo?.copy(
            channel = channel
        ) ?: RadioInfo(
            channel = channel
        )
    }

    override fun onRadioProtocolInfo(protocol: RadioConfig.Protocol) {

        appState.radioInfo = appState.radioInfo?.copy(
            protocol = protocol
        ) ?: RadioInfo(
            protocol = protocol
        )
    }

    override fun onRadioAirBaudrateInfo(baudrate: RadioConfig.Baudrate) {

        appState.radioInfo = appState.radioInfo?.copy(
            baudrate = baudrate
        ) ?: RadioInfo(
            baudrate = baudrate
        )
    }

    override fun onRadioPowerLevelInfo(powerLevel: RadioConfig.PowerLevel) {
        appState.radioInfo = appState.radioInfo?.copy(
            powerLevel = powerLevel
        ) ?: RadioInfo(
            powerLevel = powerLevel
        )

    }

    override fun onRadioFECInfo(fec: RadioConfig.FEC) {

        appState.radioInfo = appState.radioInfo?.copy(
            fec = fec
        ) ?: RadioInfo(
            fec = fec
        )
    }

    override fun onRadioRepeaterInfo(repeater: RadioConfig.Repeater) {

        appState.radioInfo = appState.radioInfo?.copy(
            repeater = repeater
        ) ?: RadioInfo(
            repeater = repeater
        )
    }

    override fun onRTCMConfig(config: RTCMResponse.Config) {

        // Config, on/off state and test status share one RTCMInfo; each handler changes only its
        // own field.
        appState.rtcmInfo = appState.rtcmInfo?.copy(
            config = config
        ) ?: RTCMInfo(
            config = config
        )
    }

    override fun onRTCMState(isOn: Boolean) {

        appState.rtcmInfo = appState.rtcmInfo?.copy(
            isOn = isOn
        ) ?: RTCMInfo(
            isOn = isOn
        )
    }

    override fun onTestStatus(status: String) {
        appState.rtcmInfo = appState.rtcmInfo?.copy(
            rtcmTestStatus = status
        ) ?: RTCMInfo(
            rtcmTestStatus = status
        )
    }


    override fun onSourceTable(sources: List<SourceTable>) {

    }

    override fun onNetworkInformation(response: GSMResponse.networkInformation) {
    }

    override fun onNetworkTest(response: GSMResponse.networkTest) {
    }

    override fun onOperator(response: GSMResponse.Operator) {
    }

    override fun onSignalStrength(response: GSMResponse.SignalStrength) {
    }


    override fun onLicenseState(response: LicenseResponse.LicenseState) {
        // The lock state, license date and current date arrive separately and build up one
        // LicenseInfo; for example, a date received after the lock state keeps isLock.
        appState.licenseInfo = appState.licenseInfo?.copy(
            isLock = response.isLock
        ) ?: LicenseInfo(
            isLock = response.isLock
        )
    }

    override fun onLicenseDate(response: LicenseResponse.LicenseDate) {
        appState.licenseInfo = appState.licenseInfo?.copy(
            licenseDate = response.licenseDate
        ) ?: LicenseInfo(
            licenseDate = response.licenseDate
        )
    }

    override fun onDate(response: LicenseResponse.Date) {
        appState.licenseInfo = appState.licenseInfo?.copy(
            currentDate = response.currentDate
        ) ?: LicenseInfo(
            currentDate = response.currentDate
        )
    }

    // Returns the live mutable object, not a snapshot. Callers see later callback updates and
    // stop() resets, and any change they make is shared.
    fun getAppState(): AppState {
        return appState
    }

    fun setOperationMode(operationMode: AppState.OperationMode) {
        // Only this method sets the mode apart from stop(), which forces it back to OFF.
        appState.operationMode = operationMode
    }


    //-------------------------------------lifeTime-------------------------------------------------

    fun start() {
    }

    fun stop() {
        // Resets every AppState field to its value at construction. ntripProfile and
        // settingProfile are not touched and keep their contents.
        appState.deviceInfo = null
        appState.gpsInfo = null
        appState.gsmInfo = null
        appState.radioInfo = null
        appState.rtcmInfo = null
        appState.gpsModeIsInternal = null
        appState.isInit = false
        appState.operationMode = AppState.OperationMode.OFF
        appState.deviceVersion = null
        appState.licenseInfo = null
    }


}
