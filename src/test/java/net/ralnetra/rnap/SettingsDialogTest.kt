/*
 * Tests the settings dialog's profile list and where its Next button leads. It opens the dialog
 * through AppDriver, then reaches the fragment's lazily created view model and its ObjectBox store
 * by reflection, so profiles can be added without the UI. Reopening the dialog shows them listed.
 * Navigation is judged by polling the current destination and reading the title text.
 */
package net.ralnetra.rnap

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.tiper.MaterialSpinner
import net.ralnetra.rnap.store.ObjectBox
import net.ralnetra.rnap.store.converters.SettingType
import net.ralnetra.rnap.store.models.NtripProfile
import net.ralnetra.rnap.store.models.SettingProfile
import net.ralnetra.rnap.ui.dialogs.setting.SettingsDialogFragment
import net.ralnetra.rnap.ui.dialogs.setting.SettingsDialogViewModel
import net.ralnetra.rnap.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsDialogTest : DeviceTest() {
    /** The stand-in stays locked, so the dialog is opened the way MainActivity opens it once its lock check passes. */
    private fun openSettings(main: MainActivity): SettingsDialogFragment {
        AppDriver.openSettings(main)
        ShadowLooper.idleMainLooper()
        // single() fails if the dialog fragment is missing or present twice.
        return main.supportFragmentManager.fragments.filterIsInstance<SettingsDialogFragment>().single()
    }

    /**
     * Every adapter item as text, in adapter order.
     */
    private fun profiles(spinner: MaterialSpinner) = (0 until spinner.adapter!!.count).map { spinner.adapter!!.getItem(it).toString() }

    private fun destination(main: MainActivity) = main.findNavController(R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun aNewProfileStartsTheChosenWizardAndASavedProfileItsOwn() {
        val controller = AppDriver.connect(device)
        // the screen turns while the sheet is open: the app comes back, the sheet closed
        openSettings(controller.get())
        // recreate() rebuilds MainActivity as a configuration change would, and the new instance
        // is used from here on.
        val main = controller.recreate().get()
        ShadowLooper.idleMainLooper()
        assertTrue(main.supportFragmentManager.fragments.none { it is SettingsDialogFragment })
        val title = main.findViewById<TextView>(R.id.txt_title)!!

        val first = openSettings(main).requireView()
        // With no stored profiles the list holds only the create entry, whose text ends with a
        // space.
        assertEquals(listOf("Create New Profile "), profiles(first.findViewById(R.id.select_profile)!!))
        AppDriver.tap(first.findViewById(R.id.btn_next)!!)
        // Next on the create entry shows the two wizard choices instead of navigating.
        assertTrue(first.findViewById<View>(R.id.btn_ntrip_radio)!!.isShown && first.findViewById<View>(R.id.btn_repeater)!!.isShown)
        AppDriver.tap(first.findViewById(R.id.btn_ntrip_radio)!!)
        assertTrue(AppDriver.waitFor(3000) { destination(main) == R.id.nav_gps_fragment })
        assertEquals(main.getString(R.string.ntrip_radio), title.text.toString())
        assertTrue(main.findViewById<View>(R.id.cl_rtcm_wizard)!!.isShown)

        val dialog = openSettings(main)
        // Kotlin keeps a delegated property in a field named with a $delegate suffix. Reading the
        // Lazy's value gives the view model the dialog itself uses.
        val viewModel = SettingsDialogFragment::class.java.getDeclaredField("viewModel\$delegate")
            .apply { isAccessible = true }.get(dialog) as Lazy<*>
        val objectBox = SettingsDialogViewModel::class.java.getDeclaredField("objectBox")
            .apply { isAccessible = true }.get(viewModel.value) as ObjectBox
        val saved = SettingProfile(profileName = "Field base", settingType = SettingType.REPEATER)
        // Stored straight into the dialog's store, so the reopened dialog must list it. saved.id
        // is compared in the last assertion.
        assertTrue(objectBox.addSettingProfile(saved))
        // an NTRIP profile is kept under the id its caller gives it
        assertTrue(objectBox.addNtripProfile(NtripProfile(id = 7, profileName = "Caster")))
        assertEquals("Caster", objectBox.getNtripProfile(7)?.profileName)
        // Dismissing and draining the looper removes this fragment, so the next openSettings finds
        // exactly one.
        dialog.dismiss()
        ShadowLooper.idleMainLooper()

        val second = openSettings(main).requireView()
        val spinner = second.findViewById<MaterialSpinner>(R.id.select_profile)!!
        // A saved repeater profile is listed as its name plus Radio->Radio, ahead of the create
        // entry.
        assertEquals(listOf("Field base Radio->Radio", "Create New Profile "), profiles(spinner))
        spinner.setSelection(0)
        AppDriver.tap(second.findViewById(R.id.btn_next)!!)
        assertTrue(AppDriver.waitFor(3000) { destination(main) == R.id.nav_radioRepeaterFragment })
        assertEquals(main.getString(R.string.radio_repeater), title.text.toString())
        // After Next, the app manager holds the chosen profile, matched by id.
        assertEquals(saved.id, (viewModel.value as SettingsDialogViewModel).appManager.settingProfile?.id)
    }
}
