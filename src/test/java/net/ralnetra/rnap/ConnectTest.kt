/*
 * Drives the connect path under Robolectric, judging it by the bonded RnapDevice's request log and
 * by what the screens show. The first test goes through AppDriver.connect into MainActivity. The
 * other two stay on the launcher: they click its buttons directly and feed it ACTION_FOUND
 * broadcasts as the Bluetooth stack would.
 */
package net.ralnetra.rnap

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectTest : DeviceTest() {
    @Test
    fun connectRunsTheHandshakeAndOpensTheOperationOffMenu() {
        // a bonded device that gives no name is left out of the list
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // setBondedDevices replaces the whole set, so the adapter's current bonded devices are
        // copied first and the nameless one is added to them before connect builds the list.
        shadowOf(adapter).setBondedDevices(adapter.bondedDevices.toMutableSet().apply { add(adapter.getRemoteDevice("02:00:00:00:40:04")) })
        val main = AppDriver.connect(device).get()
        // containsAll checks only that these requests were made, not their order or how often, so
        // extra or repeated requests still pass.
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

    @Test
    fun scanListsEachFoundRnapDeviceOnce() {
        val launcher = AppDriver.launcher().get()
        launcher.findViewById<View>(R.id.btn_scan)!!.performClick()
        // Local helper that broadcasts one found device under the given name, so the first two
        // calls deliver the same address twice.
        fun found(address: String, name: String) = launcher.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(
            BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).also { shadowOf(it).setName(name) }))
        found("02:00:00:00:20:02", "RNAP-2002")
        found("02:00:00:00:20:02", "RNAP-2002")
        found("02:00:00:00:30:03", "Headset")
        // A predicate that is never true makes waitFor simply run the looper for one second so the
        // broadcasts are handled; its result is ignored.
        AppDriver.waitFor(1000) { false }
        val texts = AppDriver.screenTexts(launcher)
        // Filtering down to the three texts of interest makes the check exact: the header, then
        // one RNAP-2002 row even though that address was found twice, and no Headset row.
        assertEquals(listOf(launcher.getString(R.string.other_devices), "RNAP-2002"), texts.filter { it == "RNAP-2002" || it == "Headset" || it == launcher.getString(R.string.other_devices) })
    }
}
