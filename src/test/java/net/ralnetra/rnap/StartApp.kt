package net.ralnetra.rnap

import net.ralnetra.standin.RnapDevice
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start example, not a test: the host's part (permissions, the bonded stand-in
 * device), then the launcher activity, and what its screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        AppDriver.grantPermissions()
        RnapDevice.bond("RNAP-1001")
        val screen = AppDriver.launcher().get()
        println("== ${screen.javaClass.simpleName} shows:")
        AppDriver.screenTexts(screen).forEach { println("  $it") }
    }
}
