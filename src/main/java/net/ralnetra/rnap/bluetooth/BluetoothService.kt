/*
 * Keeps one Bluetooth RFCOMM link to a device and relays its traffic to the injected
 * ListenerRegister. connect opens the socket inside a progress dialog's task and hands it back
 * through the dialog's update listener, which sets isConnected, wraps the output stream in an
 * IroBluetoothWriter and starts a thread that runs an IroBluetoothReader over the input stream.
 * The reader calls back into this class through the seven reader interfaces, and each callback
 * picks the response subtype and forwards its data to the matching listener method. The send
 * methods write only while isConnected is true, and disconnect closes the socket and reports one
 * disconnect, whether the caller or the ending reader thread triggers it.
 */
package net.ralnetra.rnap.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import net.ralnetra.connector.IroBluetoothReader
import net.ralnetra.connector.IroBluetoothWriter
import net.ralnetra.connector.messages.general.GeneralResponse
import net.ralnetra.connector.messages.gps.GPSRequest
import net.ralnetra.connector.messages.gps.GPSResponse
import net.ralnetra.connector.messages.gsm.GSMRequest
import net.ralnetra.connector.messages.gsm.GSMResponse
import net.ralnetra.connector.messages.license.LicenseRequest
import net.ralnetra.connector.messages.license.LicenseResponse
import net.ralnetra.connector.messages.radio.RadioRequest
import net.ralnetra.connector.messages.radio.RadioResponse
import net.ralnetra.connector.messages.rtcm.RTCMRequest
import net.ralnetra.connector.messages.rtcm.RTCMResponse
import net.ralnetra.connector.messages.status.StatusRequest
import net.ralnetra.connector.messages.status.StatusResponse
import net.ralnetra.rnap.R
import net.ralnetra.rnap.manager.ListenerRegister
import net.ralnetra.rnap.utils.CustomProgressDialog
import timber.log.Timber

@Singleton
class BluetoothService @Inject constructor(
    private val listener: ListenerRegister
) :
    IroBluetoothReader.OnRTCMMessageReceived,
    IroBluetoothReader.OnRadioMessageReceived,
    IroBluetoothReader.OnStatusMessageReceived,
    IroBluetoothReader.OnGeneralReceived,
    IroBluetoothReader.OnGPSReceived,
    IroBluetoothReader.OnGSMReceived,
    IroBluetoothReader.OnLicenseReceived {

    companion object {

        /**
         * Outcome markers sent through dialog.update, so onUpdate can tell them apart from the
         * socket object that travels the same channel.
         */
        private const val SUCCESS = "SUCCESS"
        private const val FAILED = "FAILED"
        // SPP
        private val MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")
    }

    @Volatile
    var isConnected = false
        private set

    /**
     * The same ListenerRegister, which also passes on the connection callbacks.
     */
    private var connectionListener: OnBluetoothConnectionChanged? = listener
    private var mBluetoothReader: IroBluetoothReader? = null
    /**
     * Receives each request's data() from the send methods; disconnect sets it back to null.
     */
    private var mWriter: IroBluetoothWriter? = null
    /**
     * Held so disconnect can close it; null before the first connection and after disconnect.
     */
    private var mmSocket: BluetoothSocket? = null

    /**
     * The outcome is not returned: it arrives later through the dialog updates and then the
     * connection callbacks.
     */
    fun connect(device: BluetoothDevice, context: Context) {
        val dialog = CustomProgressDialog(context)
        dialog.setStyle(CustomProgressDialog.STYLE_SPINNER)
        dialog.setMessage(context.getString(R.string.connecting_to, device.name))
        dialog.setTitle(context.getString(R.string.please_wait))
        dialog.setRun(
            Runnable {
                var mSocket: BluetoothSocket? = null
                try {
                    // connect() blocks until the link is established or fails with IOException.
                    mSocket = device.createRfcommSocketToServiceRecord(MY_UUID)
                    mSocket.connect()
                } catch (e: IOException) {
                    e.printStackTrace()
                    // A failed close of the half-opened socket is only logged, and FAILED is still
                    // reported.
                    try {
                        mSocket?.close()
                    } catch (closeException: IOException) {
                        Timber.e(closeException, "Could not close the client socket")
                    }
                    dialog.update(FAILED, false)
                    return@Runnable
                }
                // The socket update is issued before SUCCESS, so the handler can mark the service
                // connected and start reading before onBluetoothConnected is announced.
                dialog.update(mSocket, false)
                dialog.update(SUCCESS, false)
            }
        )
        dialog.setOnUpdateListener(object : CustomProgressDialog.OnUpdateListener {
            override fun onUpdate(passObject: Any?) {
                // SUCCESS leads to onBluetoothConnected and FAILED to onBluetoothError with
                // BLT_ERR_DEVICE; any other string is ignored.
                if (passObject is String) {
                    if (SUCCESS == passObject) {
                        connectionListener?.onBluetoothConnected(device)
                    } else if (FAILED == passObject) {
                        connectionListener?.onBluetoothError(device, "", OnBluetoothConnectionChanged.BLT_ERR_DEVICE)
                    }
                } else if (passObject is BluetoothSocket) {
                    // Must be set before manageMyConnectedSocket, whose reader thread builds the
                    // reader only while connected.
                    isConnected = true
                    manageMyConnectedSocket(passObject)
                }
            }
        })
        dialog.start()
    }

    /**
     * The lock and the isConnected guard make teardown run once: when the user disconnects and the
     * reader thread then calls disconnect(false), the second call returns early and no second
     * onBluetoothDisconnect fires.
     */
    @Synchronized
    fun disconnect(byUser: Boolean) {
        if (!isConnected)
            return
        // Cleared before the socket is closed, so an IOException reaching the reader thread
        // afterwards is not logged and send methods already return false.
        isConnected = false
        try {
            mmSocket?.close()
        } catch (e: IOException) {
            // A failed close is reported with a null device and BLT_ERR_EXCEPTION, yet
            // onBluetoothDisconnect below still fires and the fields are still cleared.
            connectionListener?.onBluetoothError(null, e.message, OnBluetoothConnectionChanged.BLT_ERR_EXCEPTION)
            Timber.e(e, "Could not close the client socket")
        }
        connectionListener?.onBluetoothDisconnect(byUser)
        mmSocket = null
        mWriter = null
    }

    /**
     * Stores the socket, wraps its output stream in the writer, then starts a thread that parses
     * the input stream and, once parsing ends, tears the link down with disconnect(false).
     */
    private fun manageMyConnectedSocket(mSocket: BluetoothSocket) {
        mmSocket = mSocket
        try {
            mWriter = IroBluetoothWriter(mSocket.outputStream)
        } catch (e: IOException) {
            Timber.e(e, "Error occurred when creating output stream")
        }

        Thread {
            try {
                // Checked again on the new thread: if disconnect ran first, no reader is built and
                // disconnect(false) returns at once.
                if (isConnected) {
                    mBluetoothReader = IroBluetoothReader(
                        mSocket.inputStream,
                        this@BluetoothService,
                        this@BluetoothService,
                        this@BluetoothService,
                        this@BluetoothService,
                        this@BluetoothService,
                        this@BluetoothService,
                        this@BluetoothService
                    )
                    mBluetoothReader!!.startParsing()
                }
            } catch (e: IOException) {
                // A stream failure is logged only if disconnect has not already cleared the flag.
                if (isConnected)
                    Timber.e(e, "Error occurred when creating input stream")
            }
            // Runs whether parsing returned or threw, reporting byUser = false; it does nothing if
            // the link is already down.
            disconnect(false)
        }.start()
    }

    /**
     * Returns false if not connected or if the write throws any Exception, which is logged;
     * otherwise true. The other send methods follow the same pattern.
     */
    fun sendRTCMRequest(rtcmRequest: RTCMRequest): Boolean {
        if (!isConnected) return false
        try {
            mWriter?.write(rtcmRequest.data())
            return true
        } catch (e: Exception) {
            Timber.e(e)
            return false
        }
    }

    fun sendRadioRequest(radioRequest: RadioRequest): Boolean {
        if (!isConnected) return false
        return try {
            mWriter?.write(radioRequest.data())
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    fun sendStatusRequest(statusRequest: StatusRequest): Boolean {
        if (!isConnected) return false
        return try {
            mWriter?.write(statusRequest.data())
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    fun sendGSMRequest(gsmRequest: GSMRequest): Boolean {
        if (!isConnected) return false
        return try {
            mWriter?.write(gsmRequest.data())
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    fun sendGPSRequest(gpsRequest: GPSRequest): Boolean {
        if (!isConnected) return false
        return try {
            mWriter?.write(gpsRequest.data())
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    fun sendLicenseRequest(licenseRequest: LicenseRequest): Boolean {
        if (!isConnected) return false
        return try {
            if (mWriter != null)
                mWriter?.write(licenseRequest.data())
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    /**
     * Config goes whole, State as its isOn flag, MountPoint as its source list and TestStatus as
     * its status string; any other subtype is ignored.
     */
    override fun onRTCMReceived(response: RTCMResponse) {
        if (response is RTCMResponse.Config)
            listener.onRTCMConfig(response)
        else if (response is RTCMResponse.State)
            listener.onRTCMState(response.isOn)
        else if (response is RTCMResponse.MountPoint) {
            listener.onSourceTable(response.sources)
        }
        else if (response is RTCMResponse.TestStatus) {
            listener.onTestStatus(response.status)
        }
    }

    /**
     * Each of the nine radio subtypes has its own listener method; frequency infos pass the
     * channel frequency together with the custom frequency string.
     */
    override fun onRadioReceived(response: RadioResponse) {
        if (response is RadioResponse.SendFrequencyInfo)
            listener.onRadioSendFrequencyInfo(response.frequency, response.customFreq)
        else if (response is RadioResponse.ReceiveFrequencyInfo)
            listener.onRadioReceiveFrequencyInfo(response.frequency, response.customFreq)
        else if (response is RadioResponse.ChannelInfo)
            listener.onRadioChannelInfo(response.channel)
        else if (response is RadioResponse.ProtocolInfo)
            listener.onRadioProtocolInfo(response.protocol)
        else if (response is RadioResponse.AirBaudrateInfo)
            listener.onRadioAirBaudrateInfo(response.baudrate)
        else if (response is RadioResponse.PowerLevelInfo)
            listener.onRadioPowerLevelInfo(response.powerLevel)
        else if (response is RadioResponse.SetStatus)
            listener.onRadioSetStatus(response.isOk)
        else if (response is RadioResponse.FECInfo)
            listener.onRadioFECInfo(response.fec)
        else if (response is RadioResponse.RepeaterInfo)
            listener.onRadioRepeaterInfo(response.repeater)
    }

    /**
     * Unpacks status subtypes into plain field arguments, so listeners never receive
     * StatusResponse objects here.
     */
    override fun onStatusReceived(response: StatusResponse) {
        if (response is StatusResponse.GetDeviceInfo)
            listener.onGetDeviceInfo(
                response.deviceName,
                response.deviceSerialNumber,
                response.generateDate,
                response.productNumber
            )
        else if (response is StatusResponse.GetStatus)
            listener.onGetStatus(
                response.battery, response.simIsReady,
                response.operationName, response.strength,
                response.information
            )
        else if (response is StatusResponse.InitStatus)
            listener.onInitStatus(response.isInit)
        else if (response is StatusResponse.GetDeviceVersion)
            listener.onGetDeviceVersion(response.deviceVersion)
    }

    override fun onRequestStatusReceived(response: GeneralResponse) {
        if (response is GeneralResponse.RequestStatus)
            listener.onRequestStatus(response.isSuccess)
    }

    /**
     * GPS, GSM and license responses are forwarded as the response objects themselves, chosen by
     * subtype.
     */
    override fun onGPSReceived(response: GPSResponse) {
        if (response is GPSResponse.GPSPosition)
            listener.onGPSPosition(response)
        else if (response is GPSResponse.GPSMode)
            listener.onGPSMode(response)
    }

    override fun onGSMReceived(response: GSMResponse) {
        if(response is GSMResponse.Operator)
            listener.onOperator(response)
        else if(response is GSMResponse.SignalStrength)
            listener.onSignalStrength(response)
        else if (response is GSMResponse.networkTest)
            listener.onNetworkTest(response)
        else if (response is GSMResponse.networkInformation)
            listener.onNetworkInformation(response)
    }

    override fun onLicense(response: LicenseResponse) {
        if (response is LicenseResponse.LicenseDate)
            listener.onLicenseDate(response)
        else if (response is LicenseResponse.LicenseState)
            listener.onLicenseState(response)
        else if (response is LicenseResponse.Date)
            listener.onDate(response)
    }

    /**
     * When Bluetooth is off, handleOff runs and no dialog is shown; otherwise the device is looked
     * up by address on the default adapter.
     */
    fun connect(address: String, context: Context, handleOff: () -> Unit) {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (!bluetoothAdapter.isEnabled){
            handleOff.invoke()
            return
        }
        val device: BluetoothDevice? = bluetoothAdapter.getRemoteDevice(address)
        if (device!=null)connect(device, context)

    }

}
