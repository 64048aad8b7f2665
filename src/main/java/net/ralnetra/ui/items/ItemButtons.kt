/*
 * Binds up to three buttons in a recycler row from three nullable titles, all sharing one click
 * listener. The titles and listener are stored on the item and applied only when onBind runs
 * against a CustomViewHolder. Chained setText calls and setListener therefore take effect on the
 * next bind.
 */
package net.ralnetra.ui.items

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import net.ralnetra.ui.BaseHolder
import net.ralnetra.ui.R

class ItemButtons(
    var title: String?,
    private var title2: String? = null,
    private var title3: String? = null,
    private var listener: View.OnClickListener? = null
) : BaseHolder(VIEW_TYPE_BUTTONS) {

    fun setListener(listener: View.OnClickListener?) {
        this.listener = listener
    }

    /**
     * Each button is handled the same way. A non-null title shows the button with the shared
     * listener. A null title hides it and drops its listener, so a recycled holder keeps no
     * earlier click.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        if (title != null) {
            holder as CustomViewHolder
            holder.btn1.text = title
            holder.btn1.visibility = View.VISIBLE
            holder.btn1.setOnClickListener(listener)
        } else {
            // Because holder is cast in both branches, Kotlin smart-casts it to CustomViewHolder
            // for the btn2 and btn3 code below.
            holder as CustomViewHolder
            holder.btn1.visibility = View.GONE
            holder.btn1.setOnClickListener(null)
        }

        if (title2 != null) {
            holder.btn2.text = title2
            holder.btn2.visibility = View.VISIBLE
            holder.btn2.setOnClickListener(listener)
        } else {
            holder.btn2.visibility = View.GONE
            holder.btn2.setOnClickListener(null)
        }

        if (title3 != null) {
            holder.btn3.text = title3
            holder.btn3.visibility = View.VISIBLE
            holder.btn3.setOnClickListener(listener)
        } else {
            holder.btn3.visibility = View.GONE
            holder.btn3.setOnClickListener(null)
        }
    }

    fun setText1(text: String?): ItemButtons {
        this.title = text;
        return this
    }

    fun setText2(text: String?): ItemButtons {
        this.title2 = text;
        return this
    }

    fun setText3(text: String?): ItemButtons {
        this.title3 = text;
        return this
    }

    /**
     * The !! makes construction fail at once if the inflated layout lacks any of the three button
     * ids.
     */
    class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val btn1: AppCompatButton = view.findViewById(R.id.item_btn1)!!
        val btn2: AppCompatButton = view.findViewById(R.id.item_btn2)!!
        val btn3: AppCompatButton = view.findViewById(R.id.item_btn3)!!
    }
}
