/*
 * Puts the app into a running NTRIP radio or repeater mode, reads the texts of the map, NTRIP and
 * radio info screens, and watches the periodic RTCMSTAT poll. This class passes withCaster, so
 * DeviceTest starts an NtripCaster before each test and the device can be pointed at it. Each test
 * follows the same order: change the device's fields, have the app read them through its
 * BluetoothService, set mode and menu, then open a screen and compare its collected texts.
 */
package net.ralnetra.rnap

import android.view.View
import net.ralnetra.connector.messages.gps.GPSRequest
import net.ralnetra.connector.messages.radio.RadioRequest
import net.ralnetra.connector.messages.rtcm.RTCMRequest
import net.ralnetra.rnap.manager.NtripConfigManager
import net.ralnetra.rnap.models.AppState
import net.ralnetra.rnap.ui.main.MainActivity
import net.ralnetra.rnap.views.OperationMenu
import net.ralnetra.standin.RnapDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs: the screens of a running operation, and the RTCM health poll. The device stays locked, so
 * each test first brings the app to the state an unlocked handshake leaves: the same reads go to
 * the device through the app's BluetoothService, then the mode and menu are set as SaveFragment
 * sets them.
 */
@RunWith(RobolectricTestRunner::class)
class RunningScreensTest : DeviceTest(withCaster = true) {
    /**
     * Sends the RTCM requests, then the radio requests, then any GPS ones, and waits until the
     * last of them appears in the device log after the index taken at the start, so earlier
     * handshake requests are ignored. Without extras the last request is the channel read;
     * otherwise it is GET,GPSPOS. Extras that are not GPSRequest are skipped. The 600 ms settle
     * lets the replies reach the view model.
     */
    private fun readAsTheHandshakeDoes(main: MainActivity, vararg extra: Any) {
        val service = main.viewModel.bluetoothService
        val before = device.requests.size
        service.sendRTCMRequest(RTCMRequest.GetState)
        service.sendRTCMRequest(RTCMRequest.Config)
        listOf(RadioRequest.SendFrequencyInfo, RadioRequest.ReceiveFrequencyInfo, RadioRequest.PowerLevelInfo,
            RadioRequest.ProtocolInfo, RadioRequest.FECInfo, RadioRequest.RepeaterInfo, RadioRequest.ChannelInfo)
            .forEach { service.sendRadioRequest(it) }
        extra.forEach { if (it is GPSRequest) service.sendGPSRequest(it) }
        val last = if (extra.isEmpty()) "GET,RADIOCFG,CHANNEL" else "GET,GPSPOS"
        check(AppDriver.waitFor { device.requests.drop(before).contains(last) })
        AppDriver.waitFor(600) { false }
    }

    private fun run(main: MainActivity, mode: AppState.OperationMode, menu: OperationMenu.MenuState) {
        main.viewModel.setOperationMode(mode)
        main.binding.operationMenu.setMenuState(menu)
    }

    /**
     * Taps a menu item, waits up to 3000 ms for the given destination, then settles 300 ms so the
     * screen can fill in. It returns every screen text so assertions can test membership.
     */
    private fun open(main: MainActivity, item: Int, screen: Int): List<String> {
        AppDriver.tap(main.findViewById<View>(item)!!)
        check(AppDriver.waitFor(3000) { main.navController.currentDestination?.id == screen })
        AppDriver.waitFor(300) { false }
        return AppDriver.screenTexts(main)
    }

    @Test
    fun ntripRadioScreensShowTheDevicesPositionCasterAndRadio() {
        val main = AppDriver.connect(device).get()
        device.rtcmOn = true
        device.pointAt(caster)
        device.txFrequency = "434.85000"
        device.protocol = "SATEL"
        // Two configs for the same caster and mount are stored, the second with the caster's real
        // account. The NTRIP screen must show the second and not the first.
        NtripConfigManager.storeConfig(main, NtripConfigManager(caster.host, caster.port, 0, "someone-else", "x", caster.mounts.first(), "Other user"))
        NtripConfigManager.storeConfig(main, NtripConfigManager(caster.host, caster.port, 0, caster.user, caster.password, caster.mounts.first(), "Home caster"))
        readAsTheHandshakeDoes(main, GPSRequest.GETPosition)
        run(main, AppState.OperationMode.NTRIP_RADIO, OperationMenu.MenuState.NTRIP_RADIO_INFO)

        val map = open(main, R.id.rtcm_map_info, R.id.nav_mapInfoFragment)
        // Each assertion's message is the text list, so a failure shows what the screen held.
        // Matching by prefix lets the screen show the coordinates to any number of decimals.
        assertTrue(map.toString(), map.any { it.startsWith("48.1173") } && map.any { it.startsWith("11.5166") })
        val ntrip = open(main, R.id.rtcm_ntrip_info, R.id.nav_ntripInfoFragment)
        assertTrue(ntrip.toString(), ntrip.containsAll(listOf("Home caster", caster.host, caster.port.toString(), caster.user, caster.mounts.first())))
        assertFalse(ntrip.contains("Other user"))
        val radio = open(main, R.id.rtcm_radio_info, R.id.nav_radioInfoFragment)
        // The transmit frequency set above appears both inside its channel label and as the raw
        // value. High and ON come from device fields this test leaves unchanged.
        assertTrue(radio.toString(), radio.containsAll(listOf("CH 4(434.85000)", "434.85000", "SATEL", "High", "ON")))
    }

    @Test
    fun mapInfoWithoutAFixStillShowsTheMap() {
        val main = AppDriver.connect(device).get()
        device.rtcmOn = true
        // A GGA sentence with empty coordinates and fix quality 0 gives the app no position, yet
        // the map must still be shown.
        device.position = RnapDevice.gga("GPGGA,123519,,,,,0,00,,,M,,M,,")
        readAsTheHandshakeDoes(main, GPSRequest.GETPosition)
        run(main, AppState.OperationMode.NTRIP_RADIO, OperationMenu.MenuState.NTRIP_RADIO_INFO)
        open(main, R.id.rtcm_map_info, R.id.nav_mapInfoFragment)
        assertTrue(main.findViewById<View>(net.ralnetra.mapping.R.id.osm_map)!!.isShown)
    }

    @Test
    fun repeaterRadioInfoShowsBothFrequencies() {
        val main = AppDriver.connect(device).get()
        device.repeater = "ON"
        device.rxFrequency = "440.50000"
        device.fec = "OFF"
        readAsTheHandshakeDoes(main)
        run(main, AppState.OperationMode.REPEATER, OperationMenu.MenuState.REPEATER_INFO)

        val radio = open(main, R.id.repeater_radio_info, R.id.nav_repeaterRadioInfoFragment)
        // The unchanged transmit side shows as a channel label plus its frequency. The receive
        // side set to 440.50000 shows as CUSTOM plus the raw value.
        assertTrue(radio.toString(), radio.containsAll(listOf("CH 1(434.81250)", "434.81250", "CUSTOM", "440.50000", "TRIMTALK", "High", "OFF", "ON")))
    }

    @Test
    fun rtcmPollReportsAnErrorOnlyWhenTheCasterFails() {
        val main = AppDriver.connect(device).get()
        device.rtcmOn = true
        device.pointAt(caster)
        // Asks for the state so the RTCM flag set above reaches the view model. The two-second
        // wait's result is not asserted.
        main.viewModel.getState()
        AppDriver.waitFor(2000) { main.viewModel.getRTCMState() }
        run(main, AppState.OperationMode.NTRIP_RADIO, OperationMenu.MenuState.NTRIP_RADIO_INFO)

        // Exactly one RTCMSTAT after entering the mode is the first poll. During the following
        // second no RTCM error toast may appear while the caster accepts.
        assertTrue(AppDriver.waitFor { device.requests.count { it == "GET,RTCMSTAT" } == 1 })
        AppDriver.waitFor(1000) { false }
        assertNotEquals(main.getString(R.string.rtcm_error), AppDriver.latestToast())

        // Pointing the device at a mount the caster lacks makes the next poll fail. A count of two
        // shows the error came from the second poll.
        device.pointAt(caster, "NOSUCHMOUNT")
        assertTrue(AppDriver.waitFor { AppDriver.latestToast() == main.getString(R.string.rtcm_error) })
        assertEquals(2, device.requests.count { it == "GET,RTCMSTAT" })
    }
}
