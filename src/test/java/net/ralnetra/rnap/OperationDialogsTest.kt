/*
 * Tests the bottom sheets and confirm dialogs of a running operation and of the repeater wizard.
 * Because the device never unlocks, run puts the view model and the operation menu straight into a
 * running mode. Taps on menu items then open sheets that AppDriver.sheet finds. Each sheet button
 * is checked against the device's fields (rtcmOn, repeater) and the view model's getters. These
 * are polled, since the replies arrive asynchronously.
 */
package net.ralnetra.rnap

import android.view.View
import net.ralnetra.rnap.models.AppState
import net.ralnetra.rnap.ui.main.MainActivity
import net.ralnetra.rnap.views.OperationMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs: the start/stop and switch-mode sheets, and leaving a wizard. The running mode is set as
 * SaveFragment's Save & Start sets it (the stand-in stays locked).
 */
@RunWith(RobolectricTestRunner::class)
class OperationDialogsTest : DeviceTest() {
    /**
     * Sets both things the later taps and checks depend on: the view model's operation mode and
     * the operation menu's visible state.
     */
    private fun run(main: MainActivity, mode: AppState.OperationMode, menu: OperationMenu.MenuState) {
        main.viewModel.setOperationMode(mode)
        main.binding.operationMenu.setMenuState(menu)
    }

    /** Opens the start/stop sheet from [item], checks which button is offered and taps it. */
    private fun startStop(main: MainActivity, item: Int, button: Int) {
        AppDriver.tap(main.findViewById<View>(item)!!)
        // check rather than assert: a sheet that never opens fails with IllegalStateException,
        // marking broken setup rather than a failed expectation.
        check(AppDriver.waitFor(2000) { AppDriver.sheet(main) != null })
        val sheet = AppDriver.sheet(main)!!
        val other = if (button == R.id.btn_start) R.id.btn_stop else R.id.btn_start
        // Only the button that fits the current state is enabled. Tapping Start expects Stop to be
        // disabled, and tapping Stop expects Start to be disabled.
        assertFalse(sheet.findViewById<View>(other)!!.isEnabled)
        sheet.findViewById<View>(button)!!.performClick()
    }

    @Test
    fun startStopTurnsRtcmOrTheRepeaterOnAndOff() {
        val main = AppDriver.connect(device).get()
        run(main, AppState.OperationMode.NTRIP_RADIO, OperationMenu.MenuState.NTRIP_RADIO_INFO)
        startStop(main, R.id.rtcm_start_stop, R.id.btn_start)
        // Start must change both the device's RTCM flag and the view model's RTCM state, so the
        // wait requires both.
        assertTrue(AppDriver.waitFor { device.rtcmOn && main.viewModel.getRTCMState() })
        startStop(main, R.id.rtcm_start_stop, R.id.btn_stop)
        assertTrue(AppDriver.waitFor { !device.rtcmOn && !main.viewModel.getRTCMState() })

        // The same helper switches straight from NTRIP radio to repeater mode without
        // reconnecting.
        run(main, AppState.OperationMode.REPEATER, OperationMenu.MenuState.REPEATER_INFO)
        startStop(main, R.id.repeater_start_stop, R.id.btn_start)
        assertTrue(AppDriver.waitFor { device.repeater == "ON" && main.viewModel.getRepeaterState().value == "ON" })
        startStop(main, R.id.repeater_start_stop, R.id.btn_stop)
        assertTrue(AppDriver.waitFor { device.repeater == "OFF" && main.viewModel.getRepeaterState().value == "OFF" })
    }

    @Test
    fun switchModeStopsTheOperationAndReturnsToDeviceInfo() {
        val main = AppDriver.connect(device).get()
        // The repeater is ON on the device before switching, so the later OFF shows that switch
        // mode turned it off.
        device.repeater = "ON"
        run(main, AppState.OperationMode.REPEATER, OperationMenu.MenuState.REPEATER_INFO)
        AppDriver.tap(main.findViewById<View>(R.id.repeater_radio_info)!!)
        check(AppDriver.waitFor(2000) { main.navController.currentDestination?.id == R.id.nav_repeaterRadioInfoFragment })

        AppDriver.tap(main.findViewById<View>(R.id.repeater_switch_mode)!!)
        check(AppDriver.waitFor(2000) { AppDriver.sheet(main) != null })
        // Cancel is followed by a one-second settle, after which the repeater must still be ON and
        // the mode unchanged.
        AppDriver.sheet(main)!!.findViewById<View>(R.id.btn_cancel)!!.performClick()
        AppDriver.waitFor(1000) { false }
        assertEquals("ON", device.repeater)
        assertEquals(AppState.OperationMode.REPEATER, main.viewModel.getOperationMode())

        AppDriver.tap(main.findViewById<View>(R.id.repeater_switch_mode)!!)
        check(AppDriver.waitFor(2000) { AppDriver.sheet(main) != null })
        AppDriver.sheet(main)!!.findViewById<View>(R.id.btn_switch_mode)!!.performClick()
        assertTrue(AppDriver.waitFor { main.viewModel.getOperationMode() == AppState.OperationMode.OFF })
        assertEquals("OFF", device.repeater)
        // Switch mode also sends SET,GETRTCMDATA,OFF, even though the running mode was repeater.
        assertTrue(device.requests.contains("SET,GETRTCMDATA,OFF"))
        assertEquals(R.id.nav_device_info, main.navController.currentDestination?.id)
        assertTrue(main.findViewById<View>(R.id.cl_operation_off)!!.isShown)
    }

    @Test
    fun leavingTheWizardAsksFirstThenReturnsToDeviceInfo() {
        val main = AppDriver.connect(device).get()
        AppDriver.openRepeaterWizard(main)

        AppDriver.tap(main.findViewById<View>(R.id.repeater_wizard_exit)!!)
        // item_btn2 declines leaving, so the wizard stays on screen; item_btn1 below confirms
        // leaving.
        AppDriver.tapDialogButton(net.ralnetra.ui.R.id.item_btn2)
        assertEquals(R.id.nav_radioRepeaterFragment, main.navController.currentDestination?.id)

        AppDriver.tap(main.findViewById<View>(R.id.repeater_wizard_exit)!!)
        AppDriver.tapDialogButton(net.ralnetra.ui.R.id.item_btn1)
        assertEquals(R.id.nav_device_info, main.navController.currentDestination?.id)
        assertTrue(main.findViewById<View>(R.id.cl_operation_off)!!.isShown)
        // After leaving the wizard the mode is OFF.
        assertEquals(AppState.OperationMode.OFF, main.viewModel.getOperationMode())
    }
}
