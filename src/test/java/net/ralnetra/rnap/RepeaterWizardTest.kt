/*
 * Walks the repeater wizard from reading the radio to Save & Start. setUp loads radio settings
 * into the device before each test, and the wizard reads them back. The tests first check the
 * spinners and fields, then the SET,RADIOCFG requests the save step sends, and finally the
 * repeater state on both the device and the view model. The second test covers the wizard's
 * refusal of an empty transmit frequency and picking a different repeater choice.
 */
package net.ralnetra.rnap

import android.view.View
import android.widget.EditText
import com.tiper.MaterialSpinner
import net.ralnetra.rnap.models.AppState
import net.ralnetra.rnap.ui.save.SaveFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: the repeater wizard, its Save & Start, and a frequency left empty. */
@RunWith(RobolectricTestRunner::class)
class RepeaterWizardTest : DeviceTest() {
    @Before
    fun setUp() {
        device.txFrequency = "435.00000" // not a channel: CUSTOM
        device.rxFrequency = "434.86250" // CH 5
        device.power = "L"
        device.protocol = "SOUTH"
        device.fec = "OFF"
    }

    /**
     * True once GET,RADIOCFG,RPT appears at or after the first GET,RADIOCFG,TX, so earlier
     * requests such as the handshake's don't count. For example, [RPT, TX, RX] gives false and
     * [TX, RX, RPT] gives true.
     */
    private fun wizardReadsDone() =
        device.requests.dropWhile { it != "GET,RADIOCFG,TX" }.contains("GET,RADIOCFG,RPT")

    /**
     * The spinner's current choice as its display text.
     */
    private fun spinner(view: View, id: Int) = view.findViewById<MaterialSpinner>(id)!!.selectedItem.toString()

    @Test
    fun wizardReadsTheRadioAndSaveAndStartRunsTheRepeater() {
        val main = AppDriver.connect(device).get()
        AppDriver.openRepeaterWizard(main)
        assertTrue(AppDriver.waitFor { wizardReadsDone() })
        val wizard = AppDriver.currentScreen(main).requireView()
        // The spinners fill in after the replies arrive, so FEC is polled first and the other
        // values are then read without waiting.
        assertTrue(AppDriver.waitFor(3000) { spinner(wizard, R.id.ms_fec) == "OFF" })
        assertTrue(device.requests.containsAll(listOf("GET,RADIOCFG,RX", "GET,RADIOCFG,CHANNEL", "GET,RADIOCFG,PWR", "GET,RADIOCFG,PRT", "GET,RADIOCFG,FEC")))
        // The unmatched transmit frequency shows as CUSTOM with the raw value in the tx field. The
        // matched receive frequency shows as a channel label with the frequency in brackets.
        assertEquals("CUSTOM", spinner(wizard, R.id.ms_send_frequency))
        assertEquals("435.00000", wizard.findViewById<EditText>(R.id.tx)!!.text.toString())
        assertEquals("CH 5(434.86250)", spinner(wizard, R.id.ms_receive_frequency))
        assertEquals("SOUTH", spinner(wizard, R.id.ms_protocol))
        // Power is set on the device as L but shown as Low.
        assertEquals("Low", spinner(wizard, R.id.ms_power))

        AppDriver.tap(wizard.findViewById<View>(R.id.btn_next)!!)
        assertTrue(AppDriver.waitFor(3000) { main.navController.currentDestination?.id == R.id.nav_saveFragment })
        val save = AppDriver.currentScreen(main) as SaveFragment
        // The wizard hands the save screen wizardType 1.
        assertEquals(1, save.args.wizardType)
        save.requireView().findViewById<EditText>(R.id.profile_name)!!.setText("Hilltop")
        AppDriver.tap(save.requireView().findViewById<View>(R.id.btn_save_start)!!)

        assertTrue(AppDriver.waitFor { main.navController.currentDestination?.id == R.id.nav_device_info && main.findViewById<View>(R.id.cl_repeater_info)!!.isShown })
        // Save & Start writes each setting as SET,RADIOCFG followed by its key and value, ending
        // with RPT ON.
        assertTrue(device.requests.containsAll(listOf("SET,RADIOCFG,TX 435.00000", "SET,RADIOCFG,RX 434.86250",
            "SET,RADIOCFG,PRT SOUTH", "SET,RADIOCFG,PWR L", "SET,RADIOCFG,FEC OFF", "SET,RADIOCFG,RPT ON")))
        assertEquals("ON", device.repeater)
        assertEquals(AppState.OperationMode.REPEATER, main.viewModel.getOperationMode())
    }

    @Test
    fun nextWithoutTxFrequencySaysSoAndSaveSendsThePickedRepeater() {
        val main = AppDriver.connect(device).get()
        AppDriver.openRepeaterWizard(main)
        assertTrue(AppDriver.waitFor { wizardReadsDone() })
        val wizard = AppDriver.currentScreen(main).requireView()
        assertTrue(AppDriver.waitFor(3000) { spinner(wizard, R.id.ms_send_frequency) == "CUSTOM" })
        // With CUSTOM chosen and tx cleared, Next shows a toast and stays on the wizard.
        wizard.findViewById<EditText>(R.id.tx)!!.setText("")
        AppDriver.tap(wizard.findViewById<View>(R.id.btn_next)!!)
        AppDriver.waitFor(500) { false }
        assertEquals(main.getString(R.string.please_enter_tx), AppDriver.latestToast())
        assertEquals(R.id.nav_radioRepeaterFragment, main.navController.currentDestination?.id)

        wizard.findViewById<EditText>(R.id.tx)!!.setText("435.00000")
        // Picking position 1 of the repeater spinner is what the save step turns into RPT OFF.
        wizard.findViewById<MaterialSpinner>(R.id.ms_repeater)!!.selection = 1
        AppDriver.tap(wizard.findViewById<View>(R.id.btn_next)!!)
        assertTrue(AppDriver.waitFor(3000) { main.navController.currentDestination?.id == R.id.nav_saveFragment })
        val save = AppDriver.currentScreen(main).requireView()
        save.findViewById<EditText>(R.id.profile_name)!!.setText("Quiet")
        AppDriver.tap(save.findViewById<View>(R.id.btn_save_start)!!)
        assertTrue(AppDriver.waitFor { device.requests.contains("SET,RADIOCFG,RPT OFF") })
        assertEquals("OFF", device.repeater)
    }
}
