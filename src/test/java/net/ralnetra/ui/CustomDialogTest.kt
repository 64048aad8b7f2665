/*
 * Checks CustomDialog inside a Robolectric activity. A list dialog gets a title and three item
 * kinds, and each row must use its own layout. The button row must pass the clicked view to its
 * listener. A two-span grid that stacks from the end only has to show.
 */
package net.ralnetra.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import net.ralnetra.ui.databinding.ItemButtonsBinding
import net.ralnetra.ui.databinding.ItemEdittextBinding
import net.ralnetra.ui.databinding.ItemTextviewBinding
import net.ralnetra.ui.items.ItemButtons
import net.ralnetra.ui.items.ItemEditText
import net.ralnetra.ui.items.ItemTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomDialogTest {

    @Test
    fun showsItsItemsAndRunsTheButtonListener() {
        // setup() takes the activity through create, start and resume, so it can host a dialog.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var clicked: Int? = null
        val dialog = CustomDialog(activity, titleText = "Caster")
        dialog.addItem(ItemTextView("Device", "RNAP-1001"))
        dialog.addItem(ItemEditText("Port", "2101"))
        // The third label is null, and the listener keeps the id of the view it receives.
        dialog.addItem(ItemButtons("OK", "Cancel", null, View.OnClickListener { clicked = it.id }))
        dialog.show()
        // Idling the main looper lets the list lay out its rows before they are read by position.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isShowing)
        assertEquals("Caster", dialog.binding.title.text.toString())
        val rows = dialog.binding.listView
        // Rows come back in the order the items were added.
        val text = ItemTextviewBinding.bind(rows.getChildAt(0))
        assertEquals("Device", text.itemTitle.text.toString())
        assertEquals("RNAP-1001", text.itemCaption.text.toString())
        // An item with a caption shows the two-line part of its layout.
        assertEquals(View.VISIBLE, text.llTwoLine.visibility)
        val edit = ItemEdittextBinding.bind(rows.getChildAt(1))
        assertEquals("Port", edit.itemTitle.hint.toString())
        assertEquals("2101", edit.itemEdit.text.toString())
        val buttons = ItemButtonsBinding.bind(rows.getChildAt(2))
        assertEquals("Cancel", buttons.itemBtn2.text.toString())
        // The null third label leaves the third button gone.
        assertEquals(View.GONE, buttons.itemBtn3.visibility)

        assertTrue(buttons.itemBtn1.performClick())
        assertEquals(R.id.item_btn1, clicked)
    }

    @Test
    fun gridDialogAskedToStackFromTheEndShows() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Only showing is checked: stacking from the end in a two-span grid must not throw.
        val dialog = CustomDialog(activity, titleText = "Colors", isStackFromEnd = true, isGrid = true, spanCount = 2)
        dialog.addItem(ItemTextView("Red"))
        dialog.show()
        assertTrue(dialog.isShowing)
    }
}
