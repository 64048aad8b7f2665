/*
 * Describes one row of a RecyclerView list and copies its state onto a CustomViewHolder when
 * onBind runs. The row layout holds a one-line ConstraintLayout and a two-line LinearLayout.
 * onBind fills both with the same title, caption and image, then shows only the one that
 * isSingleLine picks. Constructors and the chaining setters only change fields, so a change
 * appears on the next onBind. Each branch in onBind sets both states of a view, because a recycled
 * holder keeps whatever the previous row left on it.
 */
package net.ralnetra.ui.items

import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import net.ralnetra.ui.BaseHolder
import net.ralnetra.ui.R
import net.ralnetra.ui.UiUtils
import net.ralnetra.ui.views.ImageViewHeight

/**
 * The init block at the end reads the primary constructor's parameters. Secondary constructors run
 * their own bodies after that block, so their assignments to isKeyValue or backgroundColor win.
 */
class ItemTextView(title: String, caption: String?, isKeyValue: Boolean, isSingleLine: Boolean, onClickListener: View.OnClickListener?) : BaseHolder(VIEW_TYPE_TEXTVIEW) {
    var title: String
    var caption: String? = null
    /**
     * A drawable resource id, where 0 means no image and hides both image views in onBind.
     */
    private var imageId = 0
    private var onClickListener: View.OnClickListener?
    private var isKeyValue = false
    private var isEnable = true
    /**
     * When true, onBind replaces the row background with the theme's selectableItemBackground.
     */
    private var isClickable = false
    var backgroundColor: Int? = null
    var isSingleLine: Boolean

    constructor(title: String, caption: String? = null, isSingleLine: Boolean = false, onClickListener: View.OnClickListener? = null) : this(title, caption, false, isSingleLine, onClickListener)

    /**
     * Resolves to the four-argument constructor above, because null cannot match the Boolean of
     * the four-Boolean overload. The row is two-line with no caption, and the image is set
     * afterwards.
     */
    constructor(title: String, img: Int) : this(title, null, false, null) {
        imageId = img
    }

    fun isEnable(): Boolean {
        return isEnable
    }

    fun isKeyValue(): Boolean {
        return isKeyValue
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val itemHolder = holder as CustomViewHolder
        // setTextAppearance(int) exists only from API 23, and older releases need the overload
        // that takes a Context. In key-value mode the two styles are swapped, so the title gets
        // CaptionStyle and the caption TitleStyle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            itemHolder.tvTitle.setTextAppearance(if (isKeyValue) R.style.CaptionStyle else R.style.TitleStyle)
            itemHolder.tvCaption.setTextAppearance(if (isKeyValue) R.style.TitleStyle else R.style.CaptionStyle)
            itemHolder.tvTitle2.setTextAppearance(if (isKeyValue) R.style.CaptionStyle else R.style.TitleStyle)
            itemHolder.tvCaption2.setTextAppearance(if (isKeyValue) R.style.TitleStyle else R.style.CaptionStyle)
        } else {
            itemHolder.tvTitle.setTextAppearance(itemHolder.tvTitle.context, if (isKeyValue) R.style.CaptionStyle else R.style.TitleStyle)
            itemHolder.tvCaption.setTextAppearance(itemHolder.tvCaption.context, if (isKeyValue) R.style.TitleStyle else R.style.CaptionStyle)
            itemHolder.tvTitle2.setTextAppearance(itemHolder.tvTitle2.context, if (isKeyValue) R.style.CaptionStyle else R.style.TitleStyle)
            itemHolder.tvCaption2.setTextAppearance(itemHolder.tvCaption2.context, if (isKeyValue) R.style.TitleStyle else R.style.CaptionStyle)
        }
        if (isSingleLine) {
            itemHolder.clOneLine.visibility = View.VISIBLE
            itemHolder.llTwoLine.visibility = View.GONE
        } else {
            itemHolder.clOneLine.visibility = View.GONE
            itemHolder.llTwoLine.visibility = View.VISIBLE
        }
        // When isClickable is true, this color is overwritten further down.
        if (backgroundColor != null) {
            itemHolder.parent.setBackgroundColor(backgroundColor!!)
        } else {
            itemHolder.parent.setBackgroundColor(Color.TRANSPARENT)
        }
        itemHolder.tvTitle.text = title
        itemHolder.tvTitle2.text = title
        // An empty string counts as no caption, so both caption views collapse with GONE.
        if (caption != null && caption != "") {
            itemHolder.tvCaption.visibility = View.VISIBLE
            itemHolder.tvCaption.text = caption
            itemHolder.tvCaption2.visibility = View.VISIBLE
            itemHolder.tvCaption2.text = caption
        } else {
            itemHolder.tvCaption.visibility = View.GONE
            itemHolder.tvCaption2.visibility = View.GONE
        }
        if (imageId == 0) {
            itemHolder.image.visibility = View.GONE
            itemHolder.image2.visibility = View.GONE
        } else {
            itemHolder.image.setImageResource(imageId)
            itemHolder.image.visibility = View.VISIBLE
            itemHolder.image2.setImageResource(imageId)
            itemHolder.image2.visibility = View.VISIBLE
        }

        // A disabled row is drawn at half opacity but keeps its click listener.
        if (isEnable) {
            itemHolder.image.alpha = 1f
            itemHolder.tvCaption.alpha = 1f
            itemHolder.tvTitle.alpha = 1f
            itemHolder.image2.alpha = 1f
            itemHolder.tvCaption2.alpha = 1f
            itemHolder.tvTitle2.alpha = 1f
        } else {
            itemHolder.image.alpha = .5f
            itemHolder.tvCaption.alpha = .5f
            itemHolder.tvTitle.alpha = .5f
            itemHolder.image2.alpha = .5f
            itemHolder.tvCaption2.alpha = .5f
            itemHolder.tvTitle2.alpha = .5f
        }
        // With resolveRefs true, a drawable attribute gives a nonzero resourceId, and an id of 0
        // means data holds a plain color. If no activity is found, the background set above stays.
        if (isClickable) {
            val value = TypedValue()
            val activity = UiUtils.getActivity(itemHolder.parent)
            if (activity != null) {
                activity.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
                if (value.resourceId != 0) {
                    itemHolder.parent.setBackgroundResource(value.resourceId)
                } else {
                    itemHolder.parent.setBackgroundColor(value.data)
                }
            }
            itemHolder.parent.isClickable = true
        }
        // Passing null here removes a listener that a recycled holder may still carry.
        itemHolder.parent.setOnClickListener(onClickListener)
    }

    fun setCaption_2(caption: String): ItemTextView {
        this.caption = caption
        return this
    }

    fun setOnClickListener(onClickListener: View.OnClickListener?): ItemTextView {
        this.onClickListener = onClickListener
        return this
    }

    fun setTitle_2(title: String): ItemTextView {
        this.title = title
        return this
    }

    fun setImageId(resId: Int): ItemTextView {
        imageId = resId
        return this
    }

    fun setEnable(enable: Boolean): ItemTextView {
        isEnable = enable
        return this
    }

    fun setKeyValue(isKeyValue: Boolean): ItemTextView {
        this.isKeyValue = isKeyValue
        return this
    }

    /**
     * Unlike the other setters this returns Unit, so it cannot sit inside a chain.
     */
    fun setClickable(isClickable: Boolean) {
        this.isClickable = isClickable
    }

    /**
     * Looks up all eight views once per holder. Each !! throws if the inflated layout lacks that
     * id, so the layout must contain both variants.
     */
    class CustomViewHolder(val parent: View) : RecyclerView.ViewHolder(parent) {
        val tvTitle: TextView = parent.findViewById(R.id.item_title)!!
        val tvCaption: TextView = parent.findViewById(R.id.item_caption)!!
        val image: ImageViewHeight = parent.findViewById(R.id.item_image)!!
        val tvTitle2: TextView = parent.findViewById(R.id.item_title2)!!
        val tvCaption2: TextView = parent.findViewById(R.id.item_caption2)!!
        val image2: ImageViewHeight = parent.findViewById(R.id.item_image2)!!
        val llTwoLine: LinearLayout = parent.findViewById(R.id.ll_two_line)!!
        val clOneLine: ConstraintLayout = parent.findViewById(R.id.cl_one_line)!!

    }

    /**
     * Goes through the four-argument constructor, then overrides the false isKeyValue that the
     * init block set.
     */
    constructor(title: String, caption: String?, isKeyValue: Boolean) : this(title, caption, false, null) {
        this.isKeyValue = isKeyValue
    }

    constructor(title: String, caption: String?, isKeyValue: Boolean, isSingleLine: Boolean) : this(title, caption, isSingleLine, null) {
        this.isKeyValue = isKeyValue
    }

    constructor(title: String, caption: String?, isKeyValue: Boolean, isSingleLine: Boolean, backgroundColor: Int) : this(title, caption, isSingleLine, null) {
        this.isKeyValue = isKeyValue
        this.backgroundColor = backgroundColor
    }

    /**
     * This two-argument form turns key-value styling on, while the three-argument form with a
     * listener below leaves it off.
     */
    constructor(title: String, caption: String?) : this(title, caption, false, null) {
        isKeyValue = true
    }

    constructor(title: String, caption: String?, onClickListener: View.OnClickListener?) : this(title, caption, false, onClickListener)

    /**
     * Runs inside the primary constructor after the field initializers, so caption and isKeyValue
     * are set to their defaults first and then overwritten here.
     */
    init {
        this.title = title
        this.caption = caption
        this.onClickListener = onClickListener
        this.isSingleLine = isSingleLine
        this.isKeyValue = isKeyValue
    }
}
