/*
 * Shows one toast for each Toasty.Type and reads back its custom layout. The text, text colour,
 * background tint and icon visibility must all follow that type's settings.
 */
package net.ralnetra.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import androidx.core.content.ContextCompat
import net.ralnetra.ui.databinding.ToastLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastyTest {

    @Test
    fun showsEachTypeInItsColours() {
        val context = RuntimeEnvironment.getApplication()
        // Each type is shown in turn, and the latest toast is read right after it.
        for (type in Toasty.Type.values()) {
            Toasty.show(context, "saved ${type.name}", type)

            val toast = ShadowToast.getLatestToast()
            val view = ToastLayoutBinding.bind(toast.view!!)
            assertEquals("saved ${type.name}", view.toastText.text.toString())
            assertEquals(ContextCompat.getColor(context, type.standardTextColor), view.toastText.currentTextColor)
            // The background is a nine-patch whose paint carries the type colour as a SRC_IN
            // filter.
            assertEquals(PorterDuffColorFilter(ContextCompat.getColor(context, type.color), PorterDuff.Mode.SRC_IN),
                (view.toastRoot.background as NinePatchDrawable).paint.colorFilter)
            // Types without an icon hide the icon view.
            assertEquals(if (type.iconResId == null) View.GONE else View.VISIBLE, view.toastIcon.visibility)
        }
        // One toast per type: no type may show more than one or none.
        assertEquals(Toasty.Type.values().size, ShadowToast.shownToastCount())
    }
}
