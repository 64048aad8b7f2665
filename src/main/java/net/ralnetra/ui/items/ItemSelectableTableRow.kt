/*
 * Builds one row of a text table inside a recycler list, recreating a row-number cell plus one
 * cell per column in a horizontal layout on every bind. Column widths live in the companion object
 * and are shared by all rows. Constructing a header row measures its columns and the "Row" label
 * and stores those widths, which every later row reads by index. A header with at least as many
 * columns must therefore be created before any data row is bound. Data rows toggle a selected
 * state on long press, recoloring in place and passing the (selected, itemId) pair to bindTag.
 */
package net.ralnetra.ui.items

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.ralnetra.ui.BaseHolder
import net.ralnetra.ui.R

class ItemSelectableTableRow(
    private val columns: List<String>,
    val itemId: Long = -1,
    private val isHeader: Boolean,
    private val context: Context,
    private var onClickListener: View.OnClickListener? = null,
    private var onLongClickListener: View.OnLongClickListener? = null
) : BaseHolder(VIEW_TYPE_SELECTABLE_TABLEROW) {
    /**
     * Held on the item rather than the view, so it survives rebinding; only the long-press handler
     * changes it.
     */
    var isSelected = false
        private set
    /**
     * The first cell's default text colors, read before any selection recolor, are used to restore
     * the text when a row is deselected.
     */
    private var textViewColor: ColorStateList? = null

    init {
        if (isHeader) {
            width = ArrayList()
            columns.forEach { column -> width.add(getWidth(column, context)) }
            mRowWidth = getWidth(mRowTitle, context)
        }
    }

    fun setOnClickListener(onClickListener: View.OnClickListener?) {
        this.onClickListener = onClickListener
    }

    class CustomViewHolder(val parent: View) : RecyclerView.ViewHolder(parent)

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as CustomViewHolder
        /**
         * Cells are rebuilt from scratch on each bind, so views left by a recycled row are cleared
         * first.
         */
        val layout = holder.parent.findViewById<LinearLayout>(R.id.linearLayout)!!
        layout.removeAllViews()
        /**
         * When the holder is not attached to an adapter, as in asView, the position is NO_POSITION
         * (-1). Since -1 % 2 is -1, the row counts as odd and its number cell shows 0.
         */
        val isEvenIndex = holder.getAdapterPosition() % 2 == 0

        val cellViews = ArrayList<TextView>()
        if (isHeader) {
            layout.addView(createTextView(layout.context, mRowTitle, mRowWidth))
            layout.setBackgroundColor(Color.TRANSPARENT)
        } else {
            // Data rows begin with their one-based list position; for example, position 4 shows
            // "5".
            val textView = createTextView(layout.context, (holder.getAdapterPosition() + 1).toString(), mRowWidth)
            layout.addView(textView)
            cellViews.add(textView)
        }
        for (i in columns.indices) {
            val textView = createTextView(layout.context, columns[i], width[i])
            layout.addView(textView)
            cellViews.add(textView)
        }
        textViewColor = if (cellViews.iterator().hasNext()) cellViews[0].textColors else null
        if (!isHeader) {
            if (isSelected) {
                layout.setBackgroundColor(Color.RED)
                for (textView in cellViews) {
                    textView.setTextColor(Color.WHITE)
                }
            } else
                layout.setBackgroundColor(if (isEvenIndex) Color.argb(10, 0, 0, 0) else Color.TRANSPARENT)
        }
        holder.parent.setOnClickListener(onClickListener)
        bindTag(Pair(isSelected, itemId))
        if (!isHeader)
            /**
             * Returning true consumes the long press, so no click follows. Data rows ignore any
             * listener given through setOnLongClickListener, which only header rows use.
             */
            holder.parent.setOnLongClickListener {
                isSelected = !isSelected
                bindTag(Pair(isSelected, itemId))
                if (isSelected) {
                    layout.setBackgroundColor(Color.RED)
                    for (textView in cellViews) {
                        textView.setTextColor(Color.WHITE)
                    }
                } else {
                    layout.setBackgroundColor(if (isEvenIndex) Color.argb(10, 0, 0, 0) else Color.TRANSPARENT)
                    for (textView in cellViews) {
                        textView.setTextColor(textViewColor)
                    }
                }
                true
            }
        else holder.parent.setOnLongClickListener(onLongClickListener)

    }

    private fun createTextView(context: Context, column: String, w: Int): TextView {
        val textView = TextView(context)
        if (isHeader) {
            textView.setTypeface(null, Typeface.BOLD)
            textView.textSize = 23F
        }
        textView.setPadding(6, 9, 6, 9)
        // Weight 1 lets the cells share any width left in the layout beyond their fixed widths.
        textView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT, 1f)
        textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        textView.text = column
        textView.width = w
        return textView
    }

    /**
     * get column width
     *
     * @param column column
     * @param context context
     * @return column width
     */
    private fun getWidth(column: String, context: Context): Int {
        val textView = TextView(context)
        textView.text = column
        textView.setPadding(7, 4, 7, 4)
        textView.setTypeface(null, Typeface.BOLD)
        textView.textSize = 28f
        // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the natural width of bold
        // 28sp text with 7px side padding, which is larger than the 23sp header cells that later
        // use it.
        textView.measure(0, 0)
        return textView.measuredWidth
    }

    fun setOnLongClickListener(onLongClickListener: View.OnLongClickListener?) {
        this.onLongClickListener = onLongClickListener
    }

    fun asView(parent: ViewGroup): View {
        // Creates a standalone view outside any RecyclerView through the holder factory for this
        // view type, then binds it immediately.
        val viewHolder = BaseHolder.viewCreator(parent, VIEW_TYPE_SELECTABLE_TABLEROW) as CustomViewHolder
        onBind(viewHolder)
        return viewHolder.parent
    }

    companion object {
        /**
         * These values are written only by a header row's init and are read by every row's onBind.
         */
        private var width: MutableList<Int> = ArrayList()
        private const val mRowTitle = "Row"
        private var mRowWidth = 0
    }
}
