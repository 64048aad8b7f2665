package net.ralnetra.rnap

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.ralnetra.rnap.ui.bluetooth.BluetoothActivity
import net.ralnetra.rnap.ui.main.MainActivity
import net.ralnetra.standin.RnapDevice
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The host's part in tests: what the user and the phone do around the app. */
object AppDriver {
    fun grantPermissions() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Runs the main looper until [done] holds or [millis] of real time pass, moving the app's clock
     * on twice as fast as the real one; the device's and the app's own threads go on meanwhile.
     */
    fun waitFor(millis: Long = 20000, done: () -> Boolean): Boolean {
        val end = java.lang.System.nanoTime() + millis * 1_000_000
        while (java.lang.System.nanoTime() < end) {
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun <T : View> views(root: View, type: Class<T>): List<T> {
        val own = if (type.isInstance(root)) listOf(type.cast(root)) else emptyList()
        return if (root is ViewGroup) own + (0 until root.childCount).flatMap { views(root.getChildAt(it)!!, type) } else own
    }

    /** The texts of the visible views, as a user reads the screen. */
    fun screenTexts(activity: Activity): List<String> =
        views(activity.window.decorView, TextView::class.java).filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    /** A tap on [view] reaches the innermost view around it that takes clicks. */
    fun tap(view: View) {
        var target = view
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    /** The text of the latest toast: Toasty shows it in its own view. */
    fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(net.ralnetra.ui.R.id.toast_text)?.text?.toString()

    fun launcher(): ActivityController<BluetoothActivity> = Robolectric.buildActivity(BluetoothActivity::class.java).setup()

    /** Picks the stand-in in the launcher's list, taps Connect and waits for MainActivity. */
    fun connect(device: RnapDevice): ActivityController<MainActivity> {
        val launcher = launcher().get()
        tap(views(launcher.window.decorView, TextView::class.java).first { it.text == device.name })
        launcher.findViewById<View>(R.id.btn_connect)!!.performClick()
        check(waitFor { shadowOf(launcher).peekNextStartedActivity() != null }) { "MainActivity did not open: ${device.requests} ${latestToast()}" }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
    }

    /** The screen the navigation host shows now. */
    fun currentScreen(main: MainActivity): androidx.fragment.app.Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The view of the bottom sheet (a DialogFragment) MainActivity shows now. */
    fun sheet(main: MainActivity): View? =
        main.supportFragmentManager.fragments.lastOrNull { it is androidx.fragment.app.DialogFragment && it.isAdded }?.view

    /** Taps button [id] (item_btn1, item_btn2) of the confirmation dialog on screen. */
    fun tapDialogButton(id: Int) {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        waitFor(2000) { dialog.findViewById<View>(id) != null }
        dialog.findViewById<View>(id)!!.performClick()
        waitFor(500) { false }
    }

    /**
     * Opens the settings sheet the way MainActivity does once its licence check has passed: the
     * stand-in stays locked, so tests and tries of what lies behind the check begin here.
     */
    fun openSettings(main: MainActivity) {
        MainActivity::class.java.getDeclaredMethod("showSettingsDialog").apply { isAccessible = true }.invoke(main)
    }

    /** Opens the settings sheet behind the licence check, then picks "Create New Profile" and the repeater. */
    fun openRepeaterWizard(main: MainActivity) {
        openSettings(main)
        check(waitFor(2000) { sheet(main) != null }) { "no settings sheet" }
        sheet(main)!!.findViewById<View>(R.id.btn_next)!!.performClick()
        sheet(main)!!.findViewById<View>(R.id.btn_repeater)!!.performClick()
        check(waitFor(2000) { main.navController.currentDestination?.id == R.id.nav_radioRepeaterFragment }) { "no repeater wizard" }
    }
}
