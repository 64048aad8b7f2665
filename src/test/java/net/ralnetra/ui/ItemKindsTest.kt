/*
 * Checks the item kinds made by BaseHolder.viewCreator, in a DataAdapter list and in a
 * CustomDialog. One test puts an item of each of eighteen kinds into a RecyclerView and then into
 * a dialog. It scrolls to each row and binds the row's view with the layout binding expected for
 * that kind. Other tests bind several items in turn to one holder, as recycling does, and check
 * that nothing carries over. The rest cover the autocomplete filter and a PaintView of zero width.
 */
package net.ralnetra.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.ralnetra.ui.databinding.*
import net.ralnetra.ui.items.*
import net.ralnetra.ui.views.PaintView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemKindsTest {

    /**
     * lazy builds the activity only for tests that use this property.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /** Binds the items in turn to one new holder of the first one's kind, as a recycled row is. */
    private fun bindInTurn(vararg items: BaseHolder): View {
        // The holder is made for the first item's type only, so every later item is bound to a row
        // laid out for that kind.
        val holder = BaseHolder.viewCreator(FrameLayout(activity), items[0].itemType)
        items.forEach { it.onBind(holder) }
        return holder.itemView
    }

    /** One item of every kind BaseHolder.viewCreator makes, with the binding of the layout it must get. */
    private fun everyKind(context: Context, adapter: DataAdapter): List<Pair<BaseHolder, (View) -> Any>> {
        // A lambda rather than one value, so each container gets its own text items.
        val text = { ItemTextView("Label", "value") }
        return listOf(
            ItemEditText("IP", "127.0.0.1") to ItemEdittextBinding::bind,
            ItemCheckBox("Use GGA", true) to ItemCheckboxBinding::bind,
            ItemSpinner("Port", arrayOf("COM1", "COM2"), 1) to ItemSpinnerBinding::bind,
            ItemButtons("OK", "Cancel") to ItemButtonsBinding::bind,
            ItemRadioButton("NTRIP", CustomRadioGroup(adapter)) to ItemRadiobuttonBinding::bind,
            text() to ItemTextviewBinding::bind,
            ItemTableRow(arrayOf("Mount", "Format"), true, context, null) to LinearlayoutBinding::bind,
            ItemAutoComplete("Mount point", context) to ItemAutocompBinding::bind,
            ItemImage(R.drawable.ic_info_outline) to ItemImageBinding::bind,
            ItemDivider() to ItemDividerBinding::bind,
            Item2Columns(text(), text()) to Item2columnsBinding::bind,
            ItemCalibration(text(), text(), text(), text(), text(), text(), text(), text(), text()) to ItemCalibrationBinding::bind,
            ItemIcon("Help", R.drawable.ic_help, null) to ItemIconBinding::bind,
            ItemColor("Line", "#2E7D32", null) to ItemColorBinding::bind,
            ItemIconSelection(R.drawable.ic_check, null) to ItemIconSelectionBinding::bind,
            ItemSeekbar("Width", 3, 10) to ItemSeekbarBinding::bind,
            ItemRadioCard("Repeater", CustomRadioCardGroup(adapter)) to ItemRadioCardBinding::bind,
            ItemSelectableTableRow(listOf("Mount", "Format"), isHeader = true, context = context) to LinearlayoutBinding::bind
        )
    }

    private fun assertEveryKindRenders(list: RecyclerView, kinds: List<Pair<BaseHolder, (View) -> Any>>) {
        // The kinds must all differ in itemType, so each layout path of viewCreator is met once.
        assertEquals(18, kinds.map { it.first.itemType }.distinct().size)
        kinds.forEachIndexed { position, (item, bind) ->
            list.scrollToPosition(position)
            // Scrolling and idling the looper bind and lay out the row before its holder is looked
            // up.
            shadowOf(Looper.getMainLooper()).idle()
            val view = list.findViewHolderForAdapterPosition(position)!!.itemView
            // A generated binding's bind throws when the view lacks its layout's required ids, so
            // a kind given the wrong layout fails here.
            bind(view)
            // Height above 0 catches rows that are bound but collapsed.
            assertTrue("${item.javaClass.simpleName} is not shown", view.isShown && view.height > 0)
        }
    }

    @Test
    fun everyItemKindRendersWithItsLayoutInAListAndInADialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val adapter = DataAdapter()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        everyKind(activity, adapter).also { kinds ->
            kinds.forEach { adapter.addItem(it.first) }
            list.adapter = adapter
            activity.setContentView(list)
            assertEveryKindRenders(list, kinds)
        }

        val dialog = CustomDialog(activity, titleText = "Items")
        // The dialog's own adapter backs the radio groups, so they work on the dialog's list.
        everyKind(activity, dialog.adapter).also { kinds ->
            kinds.forEach { dialog.addItem(it.first) }
            dialog.show()
            assertEveryKindRenders(dialog.binding.listView, kinds)
        }
    }

    @Test
    fun recycledRowsKeepNothingOfTheItemBoundBefore() {
        val port = ItemEditText("Port", "2101234")
        // The error set on the Pin item must not stay on the row after Port is bound to it.
        val edit = ItemEdittextBinding.bind(bindInTurn(ItemEditText("Pin", "", 4).setError("Too short"), port)).itemEdit
        assertNull(edit.error)
        // Binding must not cut Port's text, although the Pin item allowed only 4 characters.
        assertEquals("2101234", port.text)

        val width = ItemSeekbar("Width", 3, 10)
        bindInTurn(width, ItemSeekbar("Height", 7, 10))
        // Binding Height, at 7, to the same row must leave Width's stored progress at 3.
        assertEquals(3, width.progress)

        val spinner = bindInTurn(ItemSpinner(null, arrayOf("COM1")), ItemSpinner("Port", arrayOf("COM1")).setCaption("Serial"))
        // The caption of the second spinner shows although the first had no title.
        assertEquals(View.VISIBLE, ItemSpinnerBinding.bind(spinner).text.visibility)
    }

    @Test
    fun nestedRowsShowTheirOwnChildrenAfterARebind() {
        val t = { title: String -> ItemTextView(title) }
        val kinds = listOf<(String) -> BaseHolder>(
            { Item2Columns(t(it), t(it)) },
            { ItemCalibration(t(it), t(it), t(it), t(it), t(it), t(it), t(it), t(it), t(it)) })
        for (kind in kinds) {
            val a = kind("a")
            val (first, second) = List(2) { BaseHolder.viewCreator(FrameLayout(activity), a.itemType) }
            // a is bound, then b to the same holder, then a again to a fresh holder; each time the
            // frame must hold exactly one child with the right title.
            for ((item, title, holder) in listOf(Triple(a, "a", first), Triple(kind("b"), "b", first), Triple(a, "a", second))) {
                item.onBind(holder)
                val frame = holder.itemView.findViewById<ViewGroup>(R.id.frame1)!!
                assertEquals(1, frame.childCount)
                assertEquals(title, ItemTextviewBinding.bind(frame.getChildAt(0)).itemTitle.text.toString())
            }
        }
    }

    @Test
    fun autoCompleteFiltersTheNewDataAndKeepsEachRunsResults() {
        // The second setDataList replaces the first, so RNAP01 must no longer be filtered.
        val item = ItemAutoComplete("Mount point", activity).setDataList(arrayOf("RNAP01")).setDataList(arrayOf("BASE2", "BASE3"))
        val filter = (ItemAutocompBinding.bind(bindInTurn(item)).itemAutoEdit.adapter as Filterable).filter
        // performFiltering is protected, so it is called through reflection to get each run's
        // results synchronously.
        val perform = Filter::class.java.getDeclaredMethod("performFiltering", CharSequence::class.java)
        perform.isAccessible = true
        val first = perform.invoke(filter, "base")!!
        perform.invoke(filter, "3")
        val values = first.javaClass.getField("values").apply { isAccessible = true }.get(first)
        // The second run, for 3, must not change the values of the first run, for base.
        assertEquals(listOf("BASE2", "BASE3"), values)
    }

    @Test
    fun paintViewLaidOutWithZeroWidth() {
        // Passes if laying out at zero width throws nothing.
        PaintView(activity, null).layout(0, 0, 0, 100)
    }
}
