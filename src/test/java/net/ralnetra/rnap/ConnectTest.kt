package net.ralnetra.rnap

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectTest : DeviceTest() {
    @Test
    fun connectRunsTheHandshakeAndOpensTheOperationOffMenu() {
        val main = AppDriver.connect(device).get()
        assertTrue(device.requests.containsAll(listOf("GET,INITRNAP", "GET,STATUS", "GET,LICSTAT", "GET,DEVICEINFO")))
        // the device is locked: the handshake puts the app in mode OFF without asking for RTCM
        assertFalse(device.requests.contains("GET,GETRTCMDATA"))
        assertEquals(device.model, main.findViewById<TextView>(R.id.txt_title)!!.text.toString())
        assertTrue(main.findViewById<android.view.View>(R.id.cl_operation_off)!!.isShown)
    }

    @Test
    fun connectWithNoDeviceSelectedSaysSo() {
        val launcher = AppDriver.launcher().get()
        launcher.findViewById<android.view.View>(R.id.btn_connect)!!.performClick()
        assertEquals(launcher.getString(R.string.blt_dev_not_selected), AppDriver.latestToast())
    }
}
