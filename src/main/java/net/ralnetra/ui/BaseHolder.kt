/*
 * Defines the base for rows shown in a RecyclerView list. Each row object carries a view type
 * number, a sequential id shared across all subclasses, and an optional tag, and each subclass
 * supplies onBind to fill in a holder. The companion maps each VIEW_TYPE constant to a layout
 * resource and to the matching CustomViewHolder from the items package. Any unrecognised number
 * falls back to a text view row. Ids come from a single counter in the companion, so the first row
 * constructed gets 0, the next gets 1, and so on, whatever its subclass.
 */
package net.ralnetra.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.ralnetra.ui.items.Item2Columns
import net.ralnetra.ui.items.ItemAutoComplete
import net.ralnetra.ui.items.ItemButtons
import net.ralnetra.ui.items.ItemCalibration
import net.ralnetra.ui.items.ItemCheckBox
import net.ralnetra.ui.items.ItemColor
import net.ralnetra.ui.items.ItemDivider
import net.ralnetra.ui.items.ItemEditText
import net.ralnetra.ui.items.ItemIcon
import net.ralnetra.ui.items.ItemIconSelection
import net.ralnetra.ui.items.ItemImage
import net.ralnetra.ui.items.ItemRadioButton
import net.ralnetra.ui.items.ItemRadioCard
import net.ralnetra.ui.items.ItemSeekbar
import net.ralnetra.ui.items.ItemSelectableTableRow
import net.ralnetra.ui.items.ItemSpinner
import net.ralnetra.ui.items.ItemTableRow
import net.ralnetra.ui.items.ItemTextView

abstract class BaseHolder(val itemType: Int) {

    companion object {
        /**
         * Shared by every subclass, and read and advanced exactly once per constructed holder by
         * the id initializer below.
         */
        private var itemsId = 0

        /**
         * View type numbers run from 1 through 18 and are all distinct. viewCreator switches on
         * them, so adding a new row type needs both a constant here and a branch there.
         */
        const val VIEW_TYPE_EDITTEXT = 1
        const val VIEW_TYPE_CHECKBOX = 2
        const val VIEW_TYPE_SPINNER = 3
        const val VIEW_TYPE_BUTTONS = 4
        const val VIEW_TYPE_RADIO_BTN = 5
        const val VIEW_TYPE_TEXTVIEW = 6
        const val VIEW_TYPE_TABLEROW = 7
        const val VIEW_TYPE_AUTOCOMP = 8
        const val VIEW_TYPE_IMAGE = 9
        const val VIEW_TYPE_DIVIDER = 10
        const val VIEW_TYPE_2COLUMNS = 11
        const val VIEW_TYPE_CALIBRATION = 12
        const val VIEW_TYPE_ICON = 13
        const val VIEW_TYPE_COLOR = 14
        const val VIEW_TYPE_ICON_SELECTION = 15
        const val VIEW_TYPE_SEEKBAR = 16
        const val VIEW_TYPE_RADIO_CARD = 17
        const val VIEW_TYPE_SELECTABLE_TABLEROW = 18

        /**
         * Lets Java callers write BaseHolder.viewCreator without going through Companion.
         */
        @JvmStatic
        fun viewCreator(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each branch inflates with attachToRoot false, so the parent supplies the context and
            // layout params while the RecyclerView stays in charge of attaching the view. The
            // returned holder wraps that inflated view.
            when (viewType) {
                VIEW_TYPE_EDITTEXT -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_edittext, parent, false)
                    return ItemEditText.CustomViewHolder(view)
                }

                VIEW_TYPE_CHECKBOX -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_checkbox, parent, false)
                    return ItemCheckBox.CustomViewHolder(view)
                }

                VIEW_TYPE_SPINNER -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_spinner, parent, false)
                    return ItemSpinner.CustomViewHolder(view)
                }

                VIEW_TYPE_BUTTONS -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_buttons, parent, false)
                    return ItemButtons.CustomViewHolder(view)
                }

                VIEW_TYPE_RADIO_BTN -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_radiobutton, parent, false)
                    return ItemRadioButton.CustomViewHolder(view)
                }

                VIEW_TYPE_TEXTVIEW -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_textview, parent, false)
                    return ItemTextView.CustomViewHolder(view)
                }

                // Table rows inflate the generic linearlayout rather than a dedicated layout, and
                // the selectable table row branch below shares that same layout.
                VIEW_TYPE_TABLEROW -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.linearlayout, parent, false)
                    return ItemTableRow.CustomViewHolder(view)
                }

                VIEW_TYPE_AUTOCOMP -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_autocomp, parent, false)
                    return ItemAutoComplete.CustomViewHolder(view)
                }

                VIEW_TYPE_IMAGE -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_image, parent, false)
                    return ItemImage.CustomViewHolder(view)
                }

                VIEW_TYPE_DIVIDER -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_divider, parent, false)
                    return ItemDivider.CustomViewHolder(view)
                }

                VIEW_TYPE_2COLUMNS -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_2columns, parent, false)
                    return Item2Columns.CustomViewHolder(view)
                }

                VIEW_TYPE_CALIBRATION -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_calibration, parent, false)
                    return ItemCalibration.CustomViewHolder(view)
                }

                VIEW_TYPE_ICON -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_icon, parent, false)
                    return ItemIcon.CustomViewHolder(view)
                }

                VIEW_TYPE_COLOR -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_color, parent, false)
                    return ItemColor.CustomViewHolder(view)
                }

                VIEW_TYPE_ICON_SELECTION -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_icon_selection, parent, false)
                    return ItemIconSelection.CustomViewHolder(view)
                }

                VIEW_TYPE_SEEKBAR -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_seekbar, parent, false)
                    return ItemSeekbar.CustomViewHolder(view)
                }

                VIEW_TYPE_RADIO_CARD -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_radio_card, parent, false)
                    return ItemRadioCard.CustomViewHolder(view)
                }
                VIEW_TYPE_SELECTABLE_TABLEROW -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.linearlayout, parent, false)
                    return ItemSelectableTableRow.CustomViewHolder(view)
                }
            }
            // Any number not matched above, such as 0 or 19, gets a text view row instead of an
            // exception.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_textview, parent, false)
            return ItemTextView.CustomViewHolder(view)
        }
    }

    /**
     * Post-increment: the counter's current value becomes this id and only then does the counter
     * advance. For example, a counter at 5 gives id 5 and leaves 6 for the next row.
     */
    val id: Long = itemsId++.toLong()
    /**
     * The setter is private, so bindTag is the only way outside code changes the tag; passing null
     * clears it.
     */
    var tag: Any? = null
        private set

    /**
     * Receives the generic holder type, while viewCreator is what produces the specific
     * CustomViewHolder for each VIEW_TYPE constant.
     */
    abstract fun onBind(holder: RecyclerView.ViewHolder)

    fun bindTag(tag: Any?) {
        this.tag = tag
    }
}
