/*
 * Reads framed text from an input stream byte by byte, cuts out each frame's payload, splits it
 * into fields and passes the parsed response to the listener for its class. startParsing resets
 * the counters and then blocks in run, which loops until a pass sees no frame start (end of stream
 * or a read error) and throws IOException. Each payload goes through parseFrame, then
 * handleMessage, which builds a response with MessageParser. Errors from parsing or from a
 * callback are logged, and reading goes on.
 */
package net.ralnetra.connector

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicLong
import net.ralnetra.connector.messages.MessageParser
import net.ralnetra.connector.messages.general.GeneralResponse
import net.ralnetra.connector.messages.gps.GPSResponse
import net.ralnetra.connector.messages.gsm.GSMResponse
import net.ralnetra.connector.messages.license.LicenseResponse
import net.ralnetra.connector.messages.radio.RadioResponse
import net.ralnetra.connector.messages.rtcm.RTCMResponse
import net.ralnetra.connector.messages.status.StatusResponse
import timber.log.Timber

class IroBluetoothReader(
    inputStream: InputStream?,
    private val onRTCMMessageReceived: OnRTCMMessageReceived?,
    private val onRadioMessageReceived: OnRadioMessageReceived?,
    private val onStatusMessageReceived: OnStatusMessageReceived?,
    private val onGeneralReceived: OnGeneralReceived?,
    private val onGPSReceived: OnGPSReceived?,
    private val onGSMReceived: OnGSMReceived?,
    private val onLicenseReceived: OnLicenseReceived?
    ) {
    /**
     * Buffering keeps the one-byte reads in run from hitting the underlying stream each time.
     */
    private val bufferedInputStream = BufferedInputStream(inputStream)
    /**
     * Running total of frame bytes: startParsing sets it to 1, and each frame with nonzero
     * frameLength adds its length.
     */
    private val byteCounter = AtomicLong()
    /**
     * Holds the time at which startParsing was called.
     */
    private val lastTime = AtomicLong()

    /**
     * Blocks the caller and returns only by throwing, because run never returns normally.
     */
    @Throws(IOException::class)
    fun startParsing() {
        lastTime.set(System.currentTimeMillis())
        byteCounter.set(1)
        run()
    }

    @Throws(IOException::class)
    private fun run() {
        // frameLength counts header and payload bytes, dropped ones included, but not the
        // terminator. For example, "$K,OK>" gives 0 after '$', then 4, with payload = "OK".
        while (true) {
            var payload = ""
            var isDone = false
            // Stays at -1 until a start byte is seen. After the inner loop, -1 means the pass
            // found no frame at all.
            var frameLength = -1
            // States: 0 waits for '$' or '\r', 1 for 'K' or '\n', 2 for ',', 3 collects payload,
            // and 4 means done. In states 0 to 2, unexpected bytes are skipped without resetting
            // the state, so "$xK," still opens a frame.
            var frameState = 0
            loop@ while (!isDone) {
                try {
                    val read = bufferedInputStream.read()
                    // End of stream ends the frame early. Whatever payload has been gathered is
                    // still parsed if frameLength is above 0.
                    if (read == -1) {
                        break@loop
                    }
                    val b = read.toByte()
                    // A frame starts with "$K," or "\r\n"; its payload runs until '>' or the end of a source table.
                    // '\r', '\n' and ';' are dropped from the payload unless it holds a source table.
                    if (frameState == 0 && (b == RayMessagesConstants.K0 || b == RayMessagesConstants.KR)) {
                        frameLength++
                        frameState = 1
                    } else if (frameState == 1 && (b == RayMessagesConstants.K1 || b == RayMessagesConstants.KN)) {
                        frameState = if (b == RayMessagesConstants.KN) 3 else 2
                        frameLength++
                    } else if (frameState == 2 && b == RayMessagesConstants.K2) {
                        frameState = 3
                        frameLength++
                    } else if (frameState == 3) {
                        // The source-table check runs before the byte is added, so the byte after
                        // "ENDSOURCETABLE" ends the frame and is neither stored nor counted.
                        if (b == RayMessagesConstants.KE || payload.contains("ENDSOURCETABLE")) {
                            frameState = 4
                            isDone = true
                        } else {
                            // Once payload holds "SOURCETABLE", line breaks and ';' are kept; bytes
                            // dropped before that point are not restored.
                            if ((b != RayMessagesConstants.KR && b != RayMessagesConstants.KN &&
                                        b != RayMessagesConstants.KS) || payload.contains("SOURCETABLE")
                            ) {
                                payload += b.toInt().toChar()
                            }
                            frameLength++
                        }
                    }
                } catch (ex: Exception) {
                    break@loop
                }
            }
            if (frameLength == -1) {
                throw IOException("if there is no more data because the end of the stream has been reached.")
            }
            // A frameLength of 0 means only the first start byte arrived, so nothing is counted or
            // parsed.
            if (frameLength != 0) {
                byteCounter.getAndAdd(frameLength.toLong())
                // Frames longer than 65536 bytes are still counted in byteCounter but are not
                // parsed.
                if (frameLength > BLT_BufferSize) {
                    Timber.e("Bluetooth buffer size is less than serial reader buffer, all data ignored!!!\tlen:$frameLength")
                } else {
                    try {
                        parseFrame(payload)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    private fun parseFrame(data: String) {
        // Source-table payloads keep their commas, line breaks and ';'. They are passed whole,
        // behind a "SOURCETABLE" tag, instead of being split.
        if (data.contains("SOURCETABLE")) {
            try {
                handleMessage(arrayListOf("SOURCETABLE", data))
                return
            } catch (e: Exception) {
                Timber.e(e)
                return
            }

        }
        // For example, "RTCMCFG,1,2" gives three fields, and "OK" gives the single field "OK".
        val params = data.split(',')
        if (params.isNotEmpty())
            try {
                handleMessage(params)
            } catch (e: Exception) {
                Timber.e(e)
            }
        else Timber.e("Invalid BLT data received")

    }

    @Throws(Exception::class)
    private fun handleMessage(params: List<String>) {
        // A response of any other class, or a null listener, is ignored. Callbacks run on the
        // thread that called startParsing.
        when (val message = MessageParser(params).parse()) {
            is RTCMResponse -> {
                onRTCMMessageReceived?.onRTCMReceived(message)
            }
            is RadioResponse -> {
                onRadioMessageReceived?.onRadioReceived(message)
            }
            is StatusResponse -> {
                 onStatusMessageReceived?.onStatusReceived(message)
            }
            is GeneralResponse -> {
                onGeneralReceived?.onRequestStatusReceived(message)
            }
            is GPSResponse -> {
                onGPSReceived?.onGPSReceived(message)
            }
            is GSMResponse -> {
                onGSMReceived?.onGSMReceived(message)
            }
            is LicenseResponse -> {
                onLicenseReceived?.onLicense(message)
            }
        }
    }

    /**
     * Each listener interface receives one response class from handleMessage.
     */
    interface OnGPSReceived {
        fun onGPSReceived(response: GPSResponse)
    }

    interface OnLicenseReceived {
        fun onLicense(response: LicenseResponse)
    }

    interface OnGSMReceived {
        fun onGSMReceived(response: GSMResponse)
    }

    interface OnGeneralReceived {
        fun onRequestStatusReceived(response: GeneralResponse)
    }

    interface OnRTCMMessageReceived {
        fun onRTCMReceived(response: RTCMResponse)
    }

    interface OnStatusMessageReceived {
        fun onStatusReceived(response: StatusResponse)
    }

    interface OnRadioMessageReceived {
        fun onRadioReceived(response: RadioResponse)
    }

    companion object {
        /**
         * The largest frameLength that is still parsed.
         */
        private const val BLT_BufferSize = 65536
    }
}
