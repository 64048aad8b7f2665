/*
 * Drives a MaterialSpinner inside a recycler row from an array of strings, a selected index, a
 * hint title and an optional caption. Chained setters only change fields, and onBind rebuilds the
 * adapter and applies those fields to the holder each time. The item registers itself as the
 * spinner's selection listener. It records the chosen position and forwards actual changes to the
 * onItemSelected callback.
 */
package net.ralnetra.ui.items

import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import net.ralnetra.ui.BaseHolder
import com.tiper.MaterialSpinner

class ItemSpinner @JvmOverloads constructor(
        var title: String?,
        var strings: Array<String>,
        var selectedIndex: Int = 0,
        var isEnable: Boolean = true,
        var onItemSelected: ((position: Int, id: Long) -> Unit)? = null
) : BaseHolder(VIEW_TYPE_SPINNER), MaterialSpinner.OnItemSelectedListener {

    /**
     * Returns null for an empty array or an index outside it; the out-of-range exception is caught
     * and printed rather than thrown.
     */
    val selectedValue: String?
        get() {
            if (strings.isEmpty()) return null
            try {
                return strings[selectedIndex]
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    private var caption: String? = null

    fun setCaption(caption: String): ItemSpinner {
        this.caption = caption
        return this
    }

    fun setListener(listener: (position: Int, id: Long) -> Unit): ItemSpinner {
        this.onItemSelected = listener
        return this
    }

    fun setTitle(title: String): ItemSpinner {
        this.title = title
        return this
    }

    fun setSelectedIndex(selectedIndex: Int): ItemSpinner {
        this.selectedIndex = selectedIndex
        return this
    }

    fun setEnabled(enabled: Boolean): ItemSpinner {
        this.isEnable = enabled
        return this
    }


    fun setStrings(strings: Array<String>, index: Int): ItemSpinner {
        this.strings = strings
        this.selectedIndex = index
        return this
    }

    /**
     * Resets the selection to the first entry.
     */
    fun setStrings(strings: Array<String>): ItemSpinner {
        setStrings(strings, 0)
        return this
    }


    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as CustomViewHolder
        if (title != null && title != "")
            holder.spinner.hint = title
        else
            holder.spinner.hint = null
        if (caption != null && caption != "")
            holder.tvCaption.text = caption
        else
            holder.tvCaption.visibility = View.GONE

        // This final assignment decides caption visibility: the caption is shown only when it is
        // non-empty.
        holder.tvCaption.visibility = if (caption.isNullOrEmpty()) View.GONE else View.VISIBLE

        val spinnerAdapter = ArrayAdapter(holder.spinner.context, R.layout.support_simple_spinner_dropdown_item, strings)
        // Mode's ordinal is passed as the mode value, so the order of the Mode constants matters.
        holder.spinner.setSpinnerMode(mode.ordinal)
        holder.spinner.adapter = spinnerAdapter
        // The listener is detached while the stored index is applied, so applying it does not run
        // back through onItemSelected. It is then reattached for user changes.
        holder.spinner.onItemSelectedListener = null
        holder.spinner.setSelection(selectedIndex) //TODO: what if can not set current item
        holder.spinner.onItemSelectedListener = this
        holder.spinner.isEnabled = isEnable

        // An empty or null title hides the whole text layout, not just the hint.
        if (title == null || title == "")
            holder.textLayout.visibility = View.GONE
        else
            holder.textLayout.visibility = View.VISIBLE
    }

    class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvCaption: AppCompatTextView = view.findViewById(net.ralnetra.ui.R.id.item_caption)!!
        val spinner: MaterialSpinner = view.findViewById(net.ralnetra.ui.R.id.item_spinner)!!
        val textLayout: LinearLayout = view.findViewById(net.ralnetra.ui.R.id.text)!!

    }

    /**
     * Calls back only when the position differs from the stored one. For example, with 2 stored,
     * picking 2 does nothing, while picking 3 calls back with 3 and then stores 3.
     */
    override fun onItemSelected(spinner: MaterialSpinner, itemView: View?, position: Int, id: Long) {
        if (this.selectedIndex != position)
            onItemSelected?.invoke(position, id)

        this.selectedIndex = position

    }

    override fun onNothingSelected(spinner: MaterialSpinner) {

    }

    private var mode: Mode = Mode.MODE_DROPDOWN

    fun setSpinnerMode(mode: Mode): ItemSpinner {
        this.mode = mode
        return this
    }

    enum class Mode {
        MODE_DIALOG, MODE_DROPDOWN, MODE_BOTTOMSHEET
    }
}
