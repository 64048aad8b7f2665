/*
 * Covers the licence flow on a device that never unlocks: About shows the licence the device
 * reports and sends a typed key, and Settings raises the lock message. Screens are reached by
 * tapping menu items and then polling the navigation controller's current destination, because
 * navigation completes on later looper turns. The device's request log and its licenceAttempts
 * counter show what was actually sent.
 */
package net.ralnetra.rnap

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import net.ralnetra.rnap.ui.main.MainActivity
import net.ralnetra.standin.RnapDevice
import net.ralnetra.ui.CustomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LicenceTest : DeviceTest() {
    /**
     * Null until the navigation graph has a current destination.
     */
    private fun destination(main: MainActivity) = main.findNavController(R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun aboutShowsTheLicenceTheDeviceReportsAndSendsATypedKeyWhichTheDeviceRefuses() {
        val main = AppDriver.connect(device).get()
        AppDriver.tap(main.findViewById(R.id.operation_off_about)!!)
        assertTrue(AppDriver.waitFor(2000) { destination(main) == R.id.nav_aboutFragment })
        val license = main.findViewById<TextView>(R.id.license)!!
        // The start screen asks for the licence date and state; About shows what the device answers.
        assertTrue(AppDriver.waitFor { device.requests.count { it == "GET,LICSTAT" } >= 3 && license.text == RnapDevice.LICENCE_DATE })
        assertTrue(AppDriver.waitFor { AppDriver.latestToast() == main.getString(R.string.msg_locked) })
        // Any licence reply, OK or ERROR ends the key's wait: let the start screen's last reply arrive first.
        AppDriver.waitFor(1000) { false }

        val key = main.findViewById<EditText>(R.id.license_key)!!
        AppDriver.tap(main.findViewById(R.id.btn_activate)!!)
        // An empty key is rejected on the field itself, and the following check confirms nothing
        // was sent to the device.
        assertEquals(main.getString(R.string.enter_key), key.error?.toString())
        assertTrue(device.requests.none { it.startsWith("SET,LICENSE") })

        key.setText("ABCD-1234")
        AppDriver.tap(main.findViewById(R.id.btn_activate)!!)
        assertTrue(AppDriver.waitFor { AppDriver.latestToast() == main.getString(R.string.license_key_corrupted) })
        // The key is sent exactly as typed after SET,LICENSE and a comma. The device refuses it,
        // and the app shows that refusal as the corrupted-key toast.
        assertTrue("SET,LICENSE,ABCD-1234" in device.requests)
        // Exactly one attempt shows that a single tap sends the key once.
        assertEquals(1, device.licenceAttempts)
    }

    @Test
    fun settingsOnALockedDeviceShowsTheLockMessageWhoseAboutButtonOpensAbout() {
        val main = AppDriver.connect(device).get()
        AppDriver.tap(main.findViewById(R.id.settings)!!)
        val dialog = ShadowDialog.getLatestDialog() as CustomDialog
        // Draining the main looper lets the dialog finish showing before isShowing and its texts
        // are checked.
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
        assertTrue(main.getString(R.string.msg_locked) in AppDriver.views(dialog.window!!.decorView, TextView::class.java).map { it.text.toString() })
        // item_btn1 of the lock dialog leads to About, and the last check confirms that no key is
        // sent on the way.
        dialog.findViewById<View>(net.ralnetra.ui.R.id.item_btn1)!!.performClick()
        assertTrue(AppDriver.waitFor(2000) { destination(main) == R.id.nav_aboutFragment })
        assertTrue(device.requests.none { it.startsWith("SET,LICENSE") })
    }
}
