/*
 * Fans device events out to any objects that have registered, acting as one combined listener for
 * connection changes and for RTCM, radio, status, general, GPS, GSM and license responses. Each
 * override filters the shared listener list down to the objects that implement the same interface.
 * It then calls the same method on each of them with the unchanged arguments, in registration
 * order. Register and unregister are the only writers of that list. Because dispatch reads a
 * snapshot, a change made during a dispatch only affects later callbacks.
 */
package net.ralnetra.rnap.manager

import android.bluetooth.BluetoothDevice
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Singleton
import net.ralnetra.connector.messages.gps.GPSResponse
import net.ralnetra.connector.messages.gsm.GSMResponse
import net.ralnetra.connector.messages.license.LicenseResponse
import net.ralnetra.connector.messages.radio.RadioConfig
import net.ralnetra.connector.messages.rtcm.RTCMResponse
import net.ralnetra.connector.messages.rtcm.SourceTable
import net.ralnetra.rnap.bluetooth.OnBluetoothConnectionChanged
import net.ralnetra.rnap.bluetooth.OnGPSResponse
import net.ralnetra.rnap.bluetooth.OnGSMResponse
import net.ralnetra.rnap.bluetooth.OnGeneralResponse
import net.ralnetra.rnap.bluetooth.OnLicenseResponse
import net.ralnetra.rnap.bluetooth.OnRTCMResponse
import net.ralnetra.rnap.bluetooth.OnRadioResponse
import net.ralnetra.rnap.bluetooth.OnStatusResponse

/**
 * Forwards every callback to the registered listeners that implement the matching interface.
 */
@Singleton
class ListenerRegister : OnBluetoothConnectionChanged, OnRTCMResponse, OnRadioResponse,
    OnStatusResponse, OnGeneralResponse, OnGPSResponse, OnGSMResponse, OnLicenseResponse {

    /**
     * Holds listeners of any type. Each dispatch method picks the ones implementing its interface,
     * so one object implementing several interfaces receives every matching category. Entries stay
     * referenced here until unregister removes them. Copy-on-write, so a dispatch on the reader
     * thread iterates a snapshot while a screen registers or unregisters on another thread.
     */
    private val listeners: MutableList<Any> = CopyOnWriteArrayList()


    /**
     * Appends without checking for an existing entry, so registering the same object twice makes
     * it receive every matching callback twice. For example, with A, A, B registered,
     * onRTCMState(true) reaches A twice and then B once. Any type is accepted, and an object
     * implementing none of the interfaces is kept but never called.
     */
    fun register(listener: Any) {
        // The lock only orders register and unregister against each other; the dispatch methods
        // read the list without taking it.
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    /**
     * Removes only the first equal entry, as decided by the listener's equals. After the A, A, B
     * example, one unregister(A) leaves A, B, so A still gets callbacks. Removing an object that
     * was never registered changes nothing.
     */
    fun unregister(listener: Any) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    /**
     * The device may be null and is forwarded as is. filterIsInstance builds a fresh list from the
     * current snapshot before any call. A listener unregistered by an earlier listener in this
     * loop is therefore still called this time, and one registered meanwhile is not. With no
     * matching listeners nothing happens.
     */
    override fun onBluetoothConnected(device: BluetoothDevice?) {
        listeners
            .filterIsInstance<OnBluetoothConnectionChanged>()
            .forEach { it.onBluetoothConnected(device) }
    }

    /**
     * An exception thrown by one listener leaves the loop, so listeners later in the list miss
     * this event.
     */
    override fun onBluetoothDisconnect(byUser: Boolean) {
        listeners
            .filterIsInstance<OnBluetoothConnectionChanged>()
            .forEach { it.onBluetoothDisconnect(byUser) }
    }

    /**
     * Forwards all three values unchanged, including a null device or message; errorCode is not
     * interpreted here.
     */
    override fun onBluetoothError(device: BluetoothDevice?, message: String?, errorCode: Int) {
        listeners
            .filterIsInstance<OnBluetoothConnectionChanged>()
            .forEach { it.onBluetoothError(device,message, errorCode) }
    }

    /**
     * Each override dispatches only to the interface that declares it. An object implementing
     * OnRTCMResponse and OnGPSResponse receives this call and onGPSPosition, but no radio
     * callback.
     */
    override fun onRTCMConfig(config: RTCMResponse.Config) {
        listeners
            .filterIsInstance<OnRTCMResponse>()
            .forEach { it.onRTCMConfig(config) }
    }

    override fun onRTCMState(isOn: Boolean) {
        listeners
            .filterIsInstance<OnRTCMResponse>()
            .forEach { it.onRTCMState(isOn) }
    }

    /**
     * The same list instance is handed to every matching listener in turn.
     */
    override fun onSourceTable(sources: List<SourceTable>) {
        listeners
            .filterIsInstance<OnRTCMResponse>()
            .forEach { it.onSourceTable(sources) }
    }

    override fun onTestStatus(status: String) {
        listeners
            .filterIsInstance<OnRTCMResponse>()
            .forEach { it.onTestStatus(status) }
    }

    /**
     * Radio callbacks go only to OnRadioResponse implementers, one call per registration.
     */
    override fun onRadioSetStatus(isOk: Boolean) {
        listeners
            .filterIsInstance<OnRadioResponse>()
            .forEach { it.onRadioSetStatus(isOk) }
    }

    /**
     * Send and receive frequency info are separate callbacks with the same argument shape;
     * customFreq travels alongside the channel frequency without being checked here.
     */
    override fun onRadioSendFrequencyInfo(
        frequency: RadioConfig.ChannelFrequency,
        customFreq: String
    ) {
        listeners
            .filterIsInstance<OnRadioResponse>()
            .forEach { it.onRadioSendFrequencyInfo(frequency,customFreq) }
    }

    override fun onRadioReceiveFrequencyInfo(
        frequency: RadioConfig.ChannelFrequency,
        customFreq: String
    ) {
        listeners
            .filterIsInstance<OnRadioResponse>()
            .forEach { it.onRadioReceiveFrequencyInfo(frequency,customFreq) }
    }

    override fun onRadioChannelInfo(channel: RadioConfig.Channel) {
        listeners
            .filterIsInstance<OnRadioResponse>()
            .forEach { it.onRadioChannelInfo(channel) }
    }

    override fun onRadioProtocolInfo(protocol: RadioConfig.Protocol) {
        listeners
            .filterIsInstance<OnRadioResponse>()
            .forEach { it.onRadioProtocolInfo(protocol) }
    }

    override fun onRadioAirBaudrateInfo(baudrate: RadioConfig.Baudrate) {
        listeners
            .filterIsInstance<OnRadioResponse>()
            .forEach { it.onRadioAirBaudrateInfo(baudrate) }
    }

    override fun onRadioPowerLevelInfo(powerLevel: RadioConfig.PowerLevel) {
        listeners
            .filterIsInstance<OnRadioResponse>()
            .forEach { it.onRadioPowerLevelInfo(powerLevel) }
    }

    override fun onRadioFECInfo(fec: RadioConfig.FEC) {
        listeners
            .filterIsInstance<OnRadioResponse>()
            .forEach { it.onRadioFECInfo(fec) }
    }

    override fun onRadioRepeaterInfo(repeater: RadioConfig.Repeater) {
        listeners
            .filterIsInstance<OnRadioResponse>()
            .forEach { it.onRadioRepeaterInfo(repeater) }
    }

    /**
     * Status callbacks go to OnStatusResponse implementers; the four device strings are passed on
     * in the same parameter order they arrive.
     */
    override fun onGetDeviceInfo(
        deviceName: String,
        deviceSerialNumber: String,
        generateDate: String,
        productNumber: String
    ) {
        listeners
            .filterIsInstance<OnStatusResponse>()
            .forEach {
                it.onGetDeviceInfo(
                    deviceName,
                    deviceSerialNumber,
                    generateDate,
                    productNumber
                )
            }
    }

    /**
     * strength may be null and is passed on unchanged, so each listener must handle the missing
     * value itself.
     */
    override fun onGetStatus(
        battery: String,
        simIsReady: Boolean,
        operationName: String,
        strength: Double?,
        information: String
    ) {
        listeners
            .filterIsInstance<OnStatusResponse>()
            .forEach {
                it.onGetStatus(
                    battery,
                    simIsReady,
                    operationName,
                    strength,
                    information
                )
            }
    }

    override fun onInitStatus(isInit: Boolean) {
        listeners
            .filterIsInstance<OnStatusResponse>()
            .forEach {
                it.onInitStatus(isInit)
            }
    }

    override fun onGetDeviceVersion(deviceVersion: String) {
        listeners
            .filterIsInstance<OnStatusResponse>()
            .forEach {
                it.onGetDeviceVersion(deviceVersion)
            }
    }

    /**
     * Only objects implementing OnGeneralResponse receive this request result; status and RTCM
     * listeners do not see it unless they also implement that interface.
     */
    override fun onRequestStatus(success: Boolean) {
        listeners
            .filterIsInstance<OnGeneralResponse>()
            .forEach {
                it.onRequestStatus(success)
            }
    }

    /**
     * GPS callbacks reach OnGPSResponse implementers with the response object itself; no copy is
     * made here, so all listeners share one instance.
     */
    override fun onGPSPosition(gpsResponse: GPSResponse.GPSPosition) {
        listeners
            .filterIsInstance<OnGPSResponse>()
            .forEach {
                it.onGPSPosition(gpsResponse)
            }
    }

    override fun onGPSMode(mode: GPSResponse.GPSMode) {
        listeners
            .filterIsInstance<OnGPSResponse>()
            .forEach {
                it.onGPSMode(mode)
            }
    }

    /**
     * GSM callbacks go to OnGSMResponse implementers. Operator, signal strength and both network
     * results follow the same snapshot-then-call order.
     */
    override fun onOperator(response: GSMResponse.Operator) {
        listeners
            .filterIsInstance<OnGSMResponse>()
            .forEach {
                it.onOperator(response)
            }
    }

    override fun onSignalStrength(response: GSMResponse.SignalStrength) {
        listeners
            .filterIsInstance<OnGSMResponse>()
            .forEach {
                it.onSignalStrength(response)
            }
    }

    override fun onNetworkTest(response: GSMResponse.networkTest) {
        listeners
            .filterIsInstance<OnGSMResponse>()
            .forEach {
                it.onNetworkTest(response)
            }
    }

    override fun onNetworkInformation(response: GSMResponse.networkInformation) {
        listeners
            .filterIsInstance<OnGSMResponse>()
            .forEach {
                it.onNetworkInformation(response)
            }
    }

    /**
     * License callbacks go only to OnLicenseResponse implementers.
     */
    override fun onLicenseState(response: LicenseResponse.LicenseState) {
        listeners
            .filterIsInstance<OnLicenseResponse>()
            .forEach {
                it.onLicenseState(response)
            }
    }

    override fun onLicenseDate(response: LicenseResponse.LicenseDate) {
        listeners
            .filterIsInstance<OnLicenseResponse>()
            .forEach {
                it.onLicenseDate(response)
            }
    }

    /**
     * onDate shares the license interface with the license state and license date callbacks, so
     * one OnLicenseResponse listener receives all three.
     */
    override fun onDate(response: LicenseResponse.Date) {
        listeners
            .filterIsInstance<OnLicenseResponse>()
            .forEach {
                it.onDate(response)
            }
    }
}
