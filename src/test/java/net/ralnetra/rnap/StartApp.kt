package net.ralnetra.rnap

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import net.ralnetra.standin.RnapDevice
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start example, not a test: the host's part (permissions, the bonded stand-in
 * device), then the launcher activity, and what its screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppDriver.grantPermissions()
        RnapDevice.bond("RNAP-1001")
        val screen = AppDriver.launcher().get()
        println("== ${screen.javaClass.simpleName} shows:")
        AppDriver.screenTexts(screen).forEach { println("  $it") }
        val view = screen.window.decorView
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        File("target/start-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== picture of the screen: target/start-screen.png")
    }
}
