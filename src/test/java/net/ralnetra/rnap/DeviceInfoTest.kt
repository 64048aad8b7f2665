/*
 * Connects and checks the start screen field by field against what RnapDevice reports. The single
 * wait covers both the firmware text and the device's date becoming today's yyyyMMdd, and both
 * must hold together. The other fields are read only after that wait has passed. The network row
 * expects 4G for the device's FDD LTE report.
 */
package net.ralnetra.rnap

import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest : DeviceTest() {
    @Test
    fun startScreenShowsTheDeviceAndSetsAnUnsetClock() {
        val main = AppDriver.connect(device).get()
        fun text(id: Int) = main.findViewById<TextView>(id)!!.text.toString()
        val today = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date())
        assertTrue(AppDriver.waitFor { text(R.id.device_fw) == device.firmware && device.currentDate == today })
        assertEquals(device.model, text(R.id.device_model))
        assertEquals(device.serial, text(R.id.device_serial_number))
        assertEquals(device.battery, text(R.id.device_battery))
        assertEquals(main.getString(R.string.is_ready), text(R.id.device_sim_status))
        assertEquals(device.operator, text(R.id.device_apn))
        assertEquals("4G", text(R.id.device_network)) // the device reports FDD LTE
    }
}
