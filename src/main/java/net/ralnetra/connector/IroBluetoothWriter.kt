/*
 * Wraps each outgoing command in a "$J" prefix and a CR LF suffix, and writes the frame to the
 * stream in one call. write checks the array, frames it through packAndWrite, and then sleeps 100
 * ms, so each call returns only after that delay.
 */
package net.ralnetra.connector

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream

class IroBluetoothWriter(output: OutputStream?) {
    private val mOutputStream: OutputStream
    private fun checkInput(data: ByteArray?, start: Int, len: Int): Boolean {
        requireNotNull(data) { "data could not be null" }
        // An empty array fails here with IllegalArgumentException, because len must be positive.
        require(len > 0 && start >= 0 && data.size >= start + len) { "invalid input parameters" }
        return true
    }

    @Throws(IOException::class, IllegalArgumentException::class, InterruptedException::class)
    fun write(data: ByteArray) {
        if (checkInput(data, 0, data.size))
            packAndWrite(data, data.size)
        Thread.sleep(100)
    }

    @Throws(IOException::class)
    private fun packAndWrite(data: ByteArray, len: Int) {
        // The buffer is sized for the payload plus four framing bytes.
        val baos = ByteArrayOutputStream(len + 4)
        baos.write(RayMessagesConstants.R0)
        baos.write(RayMessagesConstants.R1)
        baos.write(data, 0, len)
        baos.write(RayMessagesConstants.RR)
        baos.write(RayMessagesConstants.RN)
        // The lock is per writer instance, so frames from concurrent callers on this writer do not
        // interleave.
        synchronized(this) {
            mOutputStream.write(baos.toByteArray())
        }
    }

    init {
        if (output == null) {
            throw NullPointerException("output stream could not be null")
        }
        mOutputStream = output
    }
}
