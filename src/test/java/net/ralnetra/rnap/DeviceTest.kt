package net.ralnetra.rnap

import net.ralnetra.standin.NtripCaster
import net.ralnetra.standin.RnapDevice
import org.junit.After
import org.junit.Before

/** A test with the permissions a user grants, the stand-in device bonded and, if asked, the caster stand-in running. */
abstract class DeviceTest(private val withCaster: Boolean = false) {
    lateinit var device: RnapDevice
    lateinit var caster: NtripCaster

    @Before
    fun bondDevice() {
        AppDriver.grantPermissions()
        if (withCaster) caster = NtripCaster().start()
        device = RnapDevice.bond("RNAP-1001")
    }

    @After
    fun closeDevice() {
        device.close()
        if (withCaster) caster.close()
    }
}
