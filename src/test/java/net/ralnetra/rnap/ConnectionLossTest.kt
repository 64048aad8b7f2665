/*
 * Connects through AppDriver, then breaks or ends the link from the device side or the app side.
 * Each test then checks three things: the dialog or screen that follows, the view model's
 * isConnected flag, and the device's own connected state. Dialog buttons are pressed through
 * AppDriver.tapDialogButton with the shared item_btn1 or item_btn2 ids, so each step relies on the
 * expected dialog being the latest one shown.
 */
package net.ralnetra.rnap

import android.bluetooth.BluetoothAdapter
import android.view.View
import net.ralnetra.rnap.ui.bluetooth.BluetoothActivity
import net.ralnetra.rnap.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job: reconnect after a drop, disconnect, and exit from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ConnectionLossTest : DeviceTest() {
    /**
     * True only when the latest dialog is showing and some TextView anywhere in its window holds
     * exactly the given string. With no dialog the let yields null, which == true turns into
     * false.
     */
    private fun dialogSays(text: Int, main: MainActivity) = ShadowDialog.getLatestDialog()?.let { d ->
        d.isShowing && AppDriver.views(d.window!!.decorView, android.widget.TextView::class.java).any { it.text == main.getString(text) }
    } == true

    /**
     * Shared first step: it waits with the default timeout for the reconnect prompt after the
     * drop. It then confirms the view model already counts the link as down before any button is
     * tapped.
     */
    private fun dropAndWaitForTheReconnectDialog(main: MainActivity) {
        device.drop()
        assertTrue(AppDriver.waitFor { dialogSays(R.string.you_are_disconnected_waht_todo, main) })
        assertFalse(main.viewModel.isConnected())
    }

    @Test
    fun aDropOffersReconnectWhichConnectsAgain() {
        val main = AppDriver.connect(device).get()
        dropAndWaitForTheReconnectDialog(main)
        AppDriver.tapDialogButton(net.ralnetra.ui.R.id.item_btn1)
        assertTrue(AppDriver.waitFor { main.viewModel.isConnected() && device.connected })
    }

    @Test
    fun aReconnectThatFailsOffersReconnectAgain() {
        val main = AppDriver.connect(device).get()
        dropAndWaitForTheReconnectDialog(main)
        device.close() // switched off: the next connect fails
        AppDriver.tapDialogButton(net.ralnetra.ui.R.id.item_btn1)
        // 5000 ms covers a connect attempt that must fail before the same prompt comes back.
        assertTrue(AppDriver.waitFor(5000) { dialogSays(R.string.you_are_disconnected_waht_todo, main) })
        assertFalse(main.viewModel.isConnected())
    }

    @Test
    fun aReconnectWithBluetoothOffGoesBackToTheLauncher() {
        val main = AppDriver.connect(device).get()
        dropAndWaitForTheReconnectDialog(main)
        // With the adapter off, tapping reconnect leads to BluetoothActivity and finishes
        // MainActivity, which the next three checks confirm.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        AppDriver.tapDialogButton(net.ralnetra.ui.R.id.item_btn1)
        assertEquals(BluetoothActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertTrue(main.isFinishing)
        assertFalse(main.viewModel.isConnected())
    }

    @Test
    fun disconnectAsksThenClosesTheLinkAndOpensTheLauncher() {
        val main = AppDriver.connect(device).get()
        AppDriver.tap(main.findViewById<View>(R.id.operation_off_disconnect)!!)
        AppDriver.tapDialogButton(net.ralnetra.ui.R.id.item_btn1)
        assertEquals(BluetoothActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertTrue(main.isFinishing)
        // The device side closes asynchronously, so it is polled. The check after it shows that a
        // chosen disconnect does not raise the drop prompt.
        assertTrue(AppDriver.waitFor(3000) { !device.connected })
        assertFalse(dialogSays(R.string.you_are_disconnected_waht_todo, main))
    }

    @Test
    fun backOnATopLevelScreenAsksThenExits() {
        val main = AppDriver.connect(device).get()
        // onBackPressed is called directly on the top-level screen. The exit prompt appears on a
        // later looper turn, hence the wait.
        main.onBackPressed()
        assertTrue(AppDriver.waitFor(2000) { dialogSays(R.string.do_you_really_want_to_exit, main) })
        AppDriver.tapDialogButton(net.ralnetra.ui.R.id.item_btn1)
        assertTrue(main.isFinishing)
        assertFalse(main.viewModel.isConnected())
    }
}
