package net.ralnetra.rnap

import android.app.Dialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tiper.MaterialSpinner
import net.ralnetra.rnap.AppDriver.latestToast
import net.ralnetra.rnap.AppDriver.tap
import net.ralnetra.rnap.AppDriver.waitFor
import net.ralnetra.rnap.models.AppState
import net.ralnetra.rnap.ui.deviceinfo.DeviceInfoFragment
import net.ralnetra.rnap.ui.dialogs.caster.CasterSelectionDialogFragment
import net.ralnetra.rnap.ui.dialogs.setting.SettingsDialogFragment
import net.ralnetra.rnap.ui.main.MainActivity
import net.ralnetra.rnap.ui.rtcmwizard.gps.GPSFragment
import net.ralnetra.rnap.ui.rtcmwizard.map.MapFragment
import net.ralnetra.rnap.ui.rtcmwizard.ntrip.NtripFragment
import net.ralnetra.rnap.ui.rtcmwizard.radio.RadioFragment
import net.ralnetra.rnap.ui.rtcmwizard.sim.SimFragment
import net.ralnetra.rnap.ui.save.SaveFragment
import net.ralnetra.standin.RnapDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The NTRIP->radio wizard against the device and caster stand-ins. Each test starts behind the
 * licence check: it opens the settings dialog as MainActivity does once the check passes.
 */
@RunWith(RobolectricTestRunner::class)
class WizardTest : DeviceTest(withCaster = true) {
    @Test
    fun wholePassSavesAndStartsNtripRadio() {
        val main = AppDriver.connect(device).get()
        // A null profile makes startWizard pick the last spinner entry and then the NTRIP->Radio
        // mode, so the run starts on the position step.
        startWizard(main, null)

        // Position: the device's internal GPS is picked and its GPSPOS fills the fields; Manual takes typed values.
        val gps = screen<GPSFragment>(main)
        assertTrue(waitFor { text(gps, R.id.latitude).startsWith("48.1") })
        assertEquals("545.4", text(gps, R.id.height))
        tap(gps.v(R.id.btn_manual))
        assertTrue(waitFor { text(gps, R.id.latitude).isNotEmpty() })
        // Typed values replace what Manual left in the fields; the wait above only makes sure that
        // has landed first.
        type(gps, R.id.latitude, "35.7")
        type(gps, R.id.longitude, "51.4")
        type(gps, R.id.height, "1200.5")
        tap(gps.v(R.id.btn_next))

        // Map: the marker at that position, zoom in, zoom out and my location.
        val map = screen<MapFragment>(main)
        // The map step repeats the three typed strings unchanged.
        assertEquals(listOf("35.7", "51.4", "1200.5"), listOf(R.id.latitude, R.id.longitude, R.id.height).map { text(map, it) })
        val osm = map.v<org.osmdroid.views.MapView>(net.ralnetra.mapping.R.id.osm_map)
        // single() fails if the map carries no marker or more than one.
        val marker = osm.overlays.filterIsInstance<Marker>().single()
        assertEquals(listOf(35.7, 51.4), listOf(marker.position.latitude, marker.position.longitude))
        // Only floating buttons with a click listener count, and the first three in view order are
        // taken as my location, zoom in and zoom out.
        val fabs = AppDriver.views(map.requireView(), com.github.clans.fab.FloatingActionButton::class.java)
            .filter { it.hasOnClickListeners() }
        val (location, zoomIn, zoomOut) = fabs.take(3)
        tap(zoomIn)
        // Zoom in must reach 7 and zoom out then 6, one level apart; my location goes to 20 and
        // centres on the marker.
        assertTrue(waitFor(3000) { osm.zoomLevelDouble == 7.0 })
        tap(zoomOut)
        assertTrue(waitFor(3000) { osm.zoomLevelDouble == 6.0 })
        tap(location)
        assertTrue(waitFor(3000) { osm.zoomLevelDouble == 20.0 })
        // The centre is rounded to four decimals before comparing, e.g. 35.70000012 gives
        // round(357000.0012) / 1e4 = 35.7.
        assertEquals(listOf(35.7, 51.4), listOf(osm.mapCenter.latitude, osm.mapCenter.longitude).map { Math.round(it * 1e4) / 1e4 })
        tap(map.v(R.id.btn_next))

        // SIM
        val sim = screen<SimFragment>(main)
        // The APN field is awaited as the sign that the SIM details have arrived.
        assertTrue(waitFor { text(sim, R.id.device_apn).isNotEmpty() })
        assertEquals(main.getString(R.string.is_ready), text(sim, R.id.device_sim_status))
        assertEquals(device.operator, text(sim, R.id.device_apn))
        // Signal is shown as -113 + 2 × csq dBm, so a csq of 20 would read -73.
        assertEquals(main.getString(R.string.dbm, -113.0 + 2 * device.csq), text(sim, R.id.device_snr))
        assertEquals("4G", text(sim, R.id.device_network))
        tap(sim.v(R.id.btn_next))

        // NTRIP: mount points through the device, the RTCM test, the config sent on Next.
        val ntrip = screen<NtripFragment>(main)
        // The correct password, so the RTCM test below must pass.
        typeCaster(ntrip, caster.password)
        val mounts = fetchMountPoints(ntrip)
        // The mount spinner must list the caster's mount points in the caster's own order.
        assertEquals(caster.mounts, (0 until mounts.adapter!!.count).map { mounts.adapter!!.getItem(it) })
        // The second mount is picked; the RTCM config checked after Save & Start must carry
        // mounts[1].
        mounts.selection = 1
        assertEquals(main.getString(R.string.ok), rtcmTest(ntrip))
        tap(ntrip.v(R.id.btn_next))

        // Radio: the device's settings fill the spinners, the user changes them.
        val radio = screen<RadioFragment>(main)
        // Waiting on the FEC spinner's selection before all four spinners are read.
        assertTrue(waitFor { radio.v<MaterialSpinner>(R.id.ms_fec).selectedItem != null })
        assertEquals(listOf("CH 1(434.81250)", "TRIMTALK", "High", "ON"), radioSpinners(radio).map { it.selectedItem.toString() })
        // zip pairs the four spinners, in radioSpinners order, with their new values.
        radioSpinners(radio).zip(listOf("CH 2(434.82500)", "SATEL", "Low", "OFF")).forEach { (s, item) -> pick(s, item) }
        tap(radio.v(R.id.btn_next))

        // Save & Start
        val save = screen<SaveFragment>(main)
        type(save, R.id.profile_name, "Base One")
        tap(save.v(R.id.btn_save_start))
        assertTrue(waitFor(30000) { main.v<View>(R.id.cl_ntrip_radio_info).isShown && device.rtcmOn })
        screen<DeviceInfoFragment>(main)
        assertEquals(AppState.OperationMode.NTRIP_RADIO, main.viewModel.getOperationMode())
        // 35.7° is 35°42', so the latitude goes out as 3542.000,N; 51.4° is 51°24', so
        // 05124.000,E; the height 1200.5 is kept as typed.
        assertTrue(device.position.startsWith("\$GPGGA,") && device.position.contains(",3542.000,N,05124.000,E,1,01,1.0,1200.5,M,"))
        assertEquals(RnapDevice.RtcmConfig(caster.host, caster.port, caster.mounts[1], caster.user, caster.password), device.rtcmConfig)
        // Power Low reaches the device as L, and the frequency goes out without its channel label.
        assertEquals(listOf("434.82500", "SATEL", "L", "OFF"), listOf(device.txFrequency, device.protocol, device.power, device.fec))

        // The saved profile is listed by the settings dialog, with its NTRIP profile.
        startWizard(main, "Base One NTRIP->Radio")
        screen<GPSFragment>(main)
        // Jumping straight to the NTRIP step shows the fields the saved profile stored.
        main.navController.navigate(R.id.nav_ntripFragment)
        val again = screen<NtripFragment>(main)
        assertEquals(listOf(caster.host, "${caster.port}", caster.user), listOf(R.id.ip, R.id.port, R.id.user).map { text(again, it) })
        // The mount picked in the first pass comes back selected.
        assertEquals(caster.mounts[1], again.v<MaterialSpinner>(R.id.act_mount_points).selectedItem)
    }

    @Test
    fun positionRefusesBadNumbersAndTakesThePhonesLocation() {
        val main = AppDriver.connect(device).get()
        startWizard(main, null)
        val gps = screen<GPSFragment>(main)
        // The device's position is awaited before switching to Manual.
        assertTrue(waitFor { text(gps, R.id.latitude).isNotEmpty() })
        tap(gps.v(R.id.btn_manual))
        assertTrue(waitFor { text(gps, R.id.latitude).isNotEmpty() })
        // A trailing letter makes the latitude invalid, so Next only shows a toast and the step
        // stays.
        type(gps, R.id.latitude, "35.7N")
        tap(gps.v(R.id.btn_next))
        assertEquals(main.getString(R.string.invalid_coordinates), latestToast())
        type(gps, R.id.latitude, "35.7")
        // An empty height gets its own message.
        type(gps, R.id.height, "")
        tap(gps.v(R.id.btn_next))
        assertEquals(main.getString(R.string.invalid_height), latestToast())
        // Neither refusal reached the device: no SET,GPSPOS request was recorded.
        assertFalse(device.requests.any { it.startsWith("SET,GPSPOS") })
        // a latitude past the pole makes no GGA: the failure is said and the screen stays usable
        type(gps, R.id.latitude, "95")
        type(gps, R.id.height, "1200")
        tap(gps.v(R.id.btn_next))
        assertTrue(waitFor { latestToast() == main.getString(R.string.save_failed) })
        // The latest dialog must be closed again once the failure is reported.
        assertFalse(dialog().isShowing)

        // From controller: the phone's GPS gives the position.
        tap(gps.v(R.id.btn_get_from_controller))
        // Robolectric's shadow LocationManager delivers this location as a GPS update; its
        // satellites extra of 9 shows up as 09 in the GGA checked at the end.
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 36.25; longitude = 59.5; altitude = 985.0; time = System.currentTimeMillis()
            extras = Bundle().apply { putInt("satellites", 9) }
        }
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(fix)
        // The fields change only once the simulated location arrives.
        assertTrue(waitFor { text(gps, R.id.latitude) == "36.25" })
        assertEquals(listOf("59.5", "985.0"), listOf(text(gps, R.id.longitude), text(gps, R.id.height)))
        tap(gps.v(R.id.btn_next))
        screen<MapFragment>(main)
        // Next with the phone's position turns RTCM data off and switches the device to an
        // external position.
        assertTrue(device.requests.containsAll(listOf("SET,GETRTCMDATA,OFF", "SET,EXGPSPOS,ON")))
        assertTrue(device.externalGps)
        // 36.25° is 36°15' and 59.5° is 59°30', giving 3615.000,N and 05930.000,E; 9 satellites
        // appear as 09 and the altitude as 985.0.
        assertTrue(waitFor { device.position.contains(",3615.000,N,05930.000,E,1,09,1.0,985.0,M,") })
    }

    @Test
    fun simStepRefusesNextWhileTheSimIsNotReady() {
        device.simReady = false
        // without the phone's location the position step still takes the device's
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = AppDriver.connect(device).get()
        startWizard(main, null)
        val gps = screen<GPSFragment>(main)
        assertTrue(waitFor { text(gps, R.id.latitude).isNotEmpty() })
        // The device's own position is accepted without switching to Manual.
        tap(gps.v(R.id.btn_next))
        tap(screen<MapFragment>(main).v(R.id.btn_next))
        val sim = screen<SimFragment>(main)
        assertEquals(main.getString(R.string.is_not_ready), text(sim, R.id.device_sim_status))
        tap(sim.v(R.id.btn_next))
        assertEquals(main.getString(R.string.sim_card_not_ready), latestToast())
        // screen<Fragment> accepts any step, so this checks that the refused Next left the wizard
        // on the SIM step.
        assertTrue(screen<Fragment>(main) is SimFragment)
    }

    @Test
    fun ntripProfilesCasterDialogAndMistakes() {
        val main = AppDriver.connect(device).get()
        startWizard(main, null)
        screen<GPSFragment>(main)
        main.navController.navigate(R.id.nav_ntripFragment)
        val ntrip = screen<NtripFragment>(main)
        // The profile spinner starts with the profile named default selected.
        val profiles = ntrip.v<MaterialSpinner>(R.id.profile_name)
        assertEquals("default", profiles.selectedItem)

        // The caster dialog fills ip and port; the runs type the caster stand-in's instead.
        tap(ntrip.v(R.id.iv_caster))
        val sheet = sheet<CasterSelectionDialogFragment>(main)
        // The caster's ip is read from the sheet itself, so the check below holds whatever the
        // card shows.
        val named = sheet.v<TextView>(R.id.txt_ip_shamim).text.toString()
        tap(sheet.v(R.id.cardView_shamim))
        // Picking the card copies its ip into the ip field and sets the port to 2101.
        assertEquals(listOf(named, "2101"), listOf(text(ntrip, R.id.ip), text(ntrip, R.id.port)))

        // A bad port is refused before anything is sent to the device.
        type(ntrip, R.id.ip, caster.host)
        // 70000 is above the highest TCP port, 65535, so the lookup is refused with a toast and no
        // SOURCETABLE request goes out.
        type(ntrip, R.id.port, "70000")
        tap(ntrip.v(R.id.iv_mount_point))
        assertEquals(main.getString(R.string.ip_or_port_not_valid), latestToast())
        assertFalse(device.requests.any { it.startsWith("GET,SOURCETABLE") })

        // A wrong password: the caster refuses the stream, the RTCM test reports a server error.
        typeCaster(ntrip, "wrong")
        fetchMountPoints(ntrip)
        assertEquals(main.getString(R.string.server_error), rtcmTest(ntrip))

        // Next wants a user and a password.
        type(ntrip, R.id.pass, "")
        tap(ntrip.v(R.id.btn_next))
        assertEquals(main.getString(R.string.please_enter_user_pass), latestToast())
        // Any SET,RTCMCFG recorded so far came from the RTCM test with the wrong password, so the
        // refused Next sent none.
        assertFalse(device.requests.any { it.startsWith("SET,RTCMCFG") && !it.endsWith(",wrong,IR") })

        // Profiles: add one (not under a name that exists), pick, delete (never the last one).
        press(profileList(ntrip), net.ralnetra.ui.R.id.item_btn1)
        addProfile("default")
        assertEquals(main.getString(R.string.this_name_already_exists), latestToast())
        addProfile("Second")
        assertEquals("Second", profiles.selectedItem)
        // A new profile starts with an empty ip and port 2101.
        assertEquals(listOf("", "2101"), listOf(text(ntrip, R.id.ip), text(ntrip, R.id.port)))
        pick(profiles, "default")
        // Switching back shows that the caster values typed earlier were kept in default.
        assertEquals(listOf(caster.host, "${caster.port}", caster.user), listOf(R.id.ip, R.id.port, R.id.user).map { text(ntrip, it) })

        val all = profileList(ntrip, "default", "Second")
        // Deleting with both profiles ticked would leave none, so it is refused.
        press(all, net.ralnetra.ui.R.id.item_btn2)
        assertEquals(main.getString(R.string.can_not_delete_all_profiles), latestToast())
        // The refused list is closed and reopened with only Second ticked, whose deletion leaves
        // default alone.
        all.dismiss()
        press(profileList(ntrip, "Second"), net.ralnetra.ui.R.id.item_btn2)
        assertEquals(listOf("default"), (0 until profiles.adapter!!.count).map { profiles.adapter!!.getItem(it) })
    }

    @Test
    fun radioAndSaveCheckWhatIsTypedAndKeepTheProfile() {
        val main = AppDriver.connect(device).get()
        startWizard(main, null)
        screen<GPSFragment>(main)
        main.navController.navigate(R.id.nav_radioFragment)
        var radio = screen<RadioFragment>(main)
        assertTrue(waitFor { radio.v<MaterialSpinner>(R.id.ms_fec).selectedItem != null })
        // CUSTOM needs a typed TX frequency, so an empty one is refused.
        pick(radio.v(R.id.msSendFrequency), "CUSTOM")
        type(radio, R.id.tx, "")
        tap(radio.v(R.id.btn_next))
        assertEquals(main.getString(R.string.please_enter_tx), latestToast())
        type(radio, R.id.tx, "440.5")
        tap(radio.v(R.id.btn_next))

        var save = screen<SaveFragment>(main)
        // An empty name and a name with a slash are each refused with their own message.
        for ((name, message) in listOf("" to R.string.please_enter_profile_name, "Field/A" to R.string.invalid_chars)) {
            type(save, R.id.profile_name, name)
            tap(save.v(R.id.btn_save))
            assertEquals(main.getString(message), latestToast())
        }
        type(save, R.id.profile_name, "Field A")
        // The request count before Save limits the check below to what Save sent.
        val sent = device.requests.size
        tap(save.v(R.id.btn_save))
        screen<DeviceInfoFragment>(main)
        assertTrue(main.v<View>(R.id.cl_operation_off).isShown)
        // Plain Save sends nothing but reads and RTCM off, leaving the operation-off panel shown.
        assertEquals(listOf("SET,GETRTCMDATA,OFF"), device.requests.drop(sent).filter { !it.startsWith("GET,") })

        // A new profile may not take a saved profile's name, whatever its case; a frequency the
        // radio does not take is reported by Save & Start.
        startWizard(main, null)
        screen<GPSFragment>(main)
        main.navController.navigate(R.id.nav_radioFragment)
        // The fragment type comes from the variable, so screen waits for a RadioFragment.
        radio = screen(main)
        assertTrue(waitFor { radio.v<MaterialSpinner>(R.id.ms_fec).selectedItem != null })
        pick(radio.v(R.id.msSendFrequency), "CUSTOM")
        type(radio, R.id.tx, "480.0")
        tap(radio.v(R.id.btn_next))
        save = screen(main)
        // FIELD a clashes with the saved Field A, since the name check ignores case.
        type(save, R.id.profile_name, "FIELD a")
        tap(save.v(R.id.btn_save))
        assertEquals(main.getString(R.string.this_name_already_exists), latestToast())
        type(save, R.id.profile_name, "Field B")
        tap(save.v(R.id.btn_save_start))
        assertTrue(waitFor(30000) { main.v<View>(R.id.cl_ntrip_radio_info).isShown })
        // 480.0 is sent to the radio, and the failure shows as a toast while the panel still comes
        // up.
        assertTrue(device.requests.contains("SET,RADIOCFG,TX 480.0"))
        // Toasty toasts carry a custom view, so the message is found through its toast_text view.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any {
            it.view?.findViewById<TextView>(net.ralnetra.ui.R.id.toast_text)?.text == main.getString(R.string.radio_set_failed, "")
        })

        // The saved profile fills the radio step without asking the device.
        startWizard(main, "Field A NTRIP->Radio")
        screen<GPSFragment>(main)
        // Counted before navigating, so only requests made by the radio step are compared.
        val asked = device.requests.count { it == "GET,RADIOCFG,TX" }
        main.navController.navigate(R.id.nav_radioFragment)
        radio = screen(main)
        // The values come from the saved profile: CUSTOM with 440.5, and the rest left at the
        // defaults of the first pass.
        assertEquals(listOf("CUSTOM", "TRIMTALK", "High", "ON"), radioSpinners(radio).map { it.selectedItem.toString() })
        assertEquals("440.5", text(radio, R.id.tx))
        // The condition never holds, so this waits out the whole 1.5 s, giving the step time to
        // ask the device if it would.
        waitFor(1500) { false }
        assertEquals(asked, device.requests.count { it == "GET,RADIOCFG,TX" })
    }

    /** Opens the settings dialog as MainActivity does once the licence check passes. */
    private fun startWizard(main: MainActivity, profile: String?) {
        // Opens the settings sheet the way MainActivity does once the licence check passes.
        AppDriver.openSettings(main)
        val sheet = sheet<SettingsDialogFragment>(main)
        val profiles = sheet.v<MaterialSpinner>(R.id.select_profile)
        if (profile == null) {
            // No profile name given: the last spinner entry is taken, and the mode has to be
            // chosen on the sheet.
            profiles.selection = profiles.adapter!!.count - 1
            tap(sheet.v(R.id.btn_next))
            tap(sheet.v(R.id.btn_ntrip_radio))
        } else {
            pick(profiles, profile)
            // A saved profile already has its mode, so Next alone goes on to the wizard.
            tap(sheet.v(R.id.btn_next))
        }
    }

    /** The bottom sheet of type [T] once its view is there. */
    private inline fun <reified T : Fragment> sheet(main: MainActivity): T {
        var found: T? = null
        // found is set inside the condition; singleOrNull gives null for none or several, and
        // check throws IllegalStateException if the wait runs out.
        check(waitFor { found = main.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull(); found?.view != null })
        return found!!
    }

    private fun typeCaster(ntrip: NtripFragment, password: String) {
        type(ntrip, R.id.ip, caster.host)
        type(ntrip, R.id.port, caster.port.toString())
        type(ntrip, R.id.user, caster.user)
        type(ntrip, R.id.pass, password)
    }

    private fun fetchMountPoints(ntrip: NtripFragment): MaterialSpinner {
        tap(ntrip.v(R.id.iv_mount_point))
        val mounts = ntrip.v<MaterialSpinner>(R.id.act_mount_points)
        // Waits up to 30 s for the spinner to fill, then checks that the list came through the
        // device, with RTCM init and a source table request for the caster's host and port.
        assertTrue(waitFor(30000) { (mounts.adapter?.count ?: 0) > 0 })
        assertTrue(device.requests.containsAll(listOf("SET,RTCMINIT", "GET,SOURCETABLE,${caster.host},${caster.port}")))
        return mounts
    }

    private fun rtcmTest(ntrip: NtripFragment): String {
        tap(ntrip.v(R.id.btn_rtcm_test))
        // The result text stays empty until the test finishes, so its first non-empty value is
        // returned.
        assertTrue(waitFor(30000) { text(ntrip, R.id.test_result).isNotEmpty() })
        return text(ntrip, R.id.test_result)
    }

    private fun radioSpinners(radio: RadioFragment) =
        listOf(R.id.msSendFrequency, R.id.ms_protocol, R.id.ms_power, R.id.ms_fec).map { radio.v<MaterialSpinner>(it) }

    /** Opens the profile list dialog of [ntrip] and ticks [names]. */
    private fun profileList(ntrip: NtripFragment, vararg names: String): Dialog {
        tap(ntrip.v(R.id.iv_add_profile))
        // The condition never holds, so this waits out its whole timeout before the latest dialog
        // is read.
        waitFor(500) { false }
        val list = dialog()
        val titles = AppDriver.views(list.window!!.decorView, TextView::class.java)
        // first throws NoSuchElementException if a name is not listed; the checkbox is looked up
        // under the row that holds the title.
        names.forEach { name -> (titles.first { it.text == name }.parent as View).findViewById<View>(net.ralnetra.ui.R.id.item_checkbox)!!.performClick() }
        return list
    }

    private fun press(dialog: Dialog, button: Int) {
        tap(dialog.window!!.decorView.findViewById(button)!!)
        // Waits out the timeout again so the dialog the button opens or closes has settled.
        waitFor(500) { false }
    }

    private fun addProfile(name: String) {
        val add = dialog()
        // Types into the latest dialog's field and confirms with item_btn1.
        add.window!!.decorView.findViewById<EditText>(net.ralnetra.ui.R.id.item_edit)!!.setText(name)
        press(add, net.ralnetra.ui.R.id.item_btn1)
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private inline fun <reified T : Fragment> screen(main: MainActivity): T {
        var found: Fragment? = null
        check(waitFor {
            // The nav host's primary navigation fragment is the wizard's current step.
            found = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.primaryNavigationFragment
            found is T && found!!.view != null
        }) { "not on ${T::class.simpleName}: $found ${latestToast()} ${device.requests}" }
        return found as T
    }

    private fun pick(spinner: MaterialSpinner, item: String) {
        // first throws NoSuchElementException if no item's text matches.
        spinner.selection = (0 until spinner.adapter!!.count).first { spinner.adapter!!.getItem(it).toString() == item }
    }

    private fun text(f: Fragment, id: Int) = f.v<TextView>(id).text.toString()

    private fun type(f: Fragment, id: Int, value: String) = f.v<EditText>(id).setText(value)

    /**
     * !! turns a missing id into a NullPointerException at the lookup instead of a later null.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    private fun <T : View> MainActivity.v(id: Int): T = findViewById<T>(id)!!
}
