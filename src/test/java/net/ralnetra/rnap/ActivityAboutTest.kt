/*
 * Launches ActivityAbout under Robolectric from an explicit intent, then checks its toolbar title
 * and the one image its list shows.
 */
package net.ralnetra.rnap

import android.content.Intent
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import net.ralnetra.rnap.ui.ActivityAbout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActivityAboutTest {

    @Test
    fun opensFromAnExplicitIntentAndShowsTheAboutImage() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ActivityAbout::class.java)
        // Fails when the manifest does not declare the activity, before the launch itself is
        // tried.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(ActivityAbout::class.java, intent).setup().get()
        // Runs pending main-looper work so the RecyclerView has laid out its child before it is
        // read.
        ShadowLooper.idleMainLooper()

        assertEquals(app.getString(R.string.about), activity.findViewById<Toolbar>(R.id.toolbar_top)!!.title.toString())
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(1, list.adapter!!.itemCount)
        val image = list.getChildAt(0).findViewById<ImageView>(net.ralnetra.ui.R.id.item_image)!!
        // The drawable must have been created from the about_screen resource, not just any image.
        assertEquals(R.drawable.about_screen, shadowOf(image.drawable).createdFromResId)
    }
}
