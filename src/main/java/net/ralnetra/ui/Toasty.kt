/*
 * Builds styled Toasts by inflating toast_layout, putting the toast_frame nine-patch behind it
 * (optionally tinted) and setting the icon, text, text color and text size. The public show and
 * custom overloads turn string, color and drawable resource ids into values and then call the
 * single private custom builder. show picks the frame color, icon and text color from a Type
 * entry. The object keeps lastToast as shared state, so unless allowQueue is set, building a new
 * toast cancels the previous one.
 */
package net.ralnetra.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

object Toasty {
    const val LENGTH_SHORT = 0
    const val LENGTH_LONG = 1

    private var lastToast: Toast? = null
    private var textSize = 16
    private var tintIcon = true
    private var allowQueue = false

    private fun tintIcon(drawable: Drawable, @ColorInt tintColor: Int): Drawable {
        // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint; the same
        // drawable instance is changed and returned.
        drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        return drawable
    }

    private fun tint9PatchDrawableFrame(context: Context, @ColorInt tintColor: Int): Drawable {
        // Throws if toast_frame cannot be loaded (the !! check) or is not a nine-patch (the cast).
        val toastDrawable = getDrawable(context, R.drawable.toast_frame) as NinePatchDrawable?
        return tintIcon(toastDrawable!!, tintColor)
    }

    private fun setBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }


    /**
     * color tints the frame, iconResId is null for a type with no icon, and standardTextColor is
     * used for both the text and the icon tint.
     */
    enum class Type(@ColorRes val color: Int, val iconResId: Int?, @ColorRes val standardTextColor: Int) {
        NORMAL(R.color.normalColor, null, R.color.default_text_color),
        SUCCESS(R.color.success_color, R.drawable.ic_check, R.color.default_text_color),
        ERROR(R.color.error_color, R.drawable.ic_clear, R.color.default_text_color),
        INFO(R.color.info_color, R.drawable.ic_info_outline, R.color.default_text_color),
        WARNING(R.color.warning_color, R.drawable.ic_error_outline, R.color.black_text_color);

    }

    private fun getColor(context: Context, @ColorRes res: Int): Int {
        return ContextCompat.getColor(context, res)
    }

    private fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? {
        return AppCompatResources.getDrawable(context, id)
    }

    fun show(context: Context, message: Int, type: Type, duration: Int = LENGTH_SHORT) {
        // Resolves the string resource, then moves duration ahead of type to match the
        // CharSequence overload.
        show(context, context.getString(message), duration, type)
    }

    fun show(context: Context, message: String, type: Type, duration: Int = LENGTH_SHORT) {
        show(context, message, duration, type)
    }

    // Shows a toast styled with the colors and icon of the given type
    fun show(context: Context, message: CharSequence, duration: Int, type: Type) {
        // withIcon follows iconResId, so NORMAL hides the icon; ERROR, for example, gets an
        // error_color frame and ic_clear tinted with default_text_color.
        val icon = type.iconResId?.let { getDrawable(context, it) }
        custom(context, message, icon, getColor(context, type.color),
                getColor(context, type.standardTextColor), duration, type.iconResId != null, true).show()
    }

    fun custom(context: Context, message: Int, icon: Drawable?, duration: Int, withIcon: Boolean): Toast {
        // The -1 tint is never applied, because shouldTint is false and the plain frame is used.
        return custom(context, context.getString(message), icon, -1, getColor(context, R.color.default_text_color), duration, withIcon, false)
    }

    fun custom(context: Context, message: CharSequence, icon: Drawable?, duration: Int, withIcon: Boolean): Toast {
        return custom(context, message, icon, -1, getColor(context, R.color.default_text_color), duration, withIcon, false)
    }

    fun custom(context: Context, message: Int, @DrawableRes iconRes: Int, @ColorRes tintColorRes: Int,
               duration: Int, withIcon: Boolean, shouldTint: Boolean): Toast {

        // getDrawable can return null here, and with withIcon true the require in the private
        // builder then throws IllegalArgumentException.
        return custom(context, context.getString(message), getDrawable(context, iconRes), getColor(context, tintColorRes),
                getColor(context, R.color.default_text_color), duration, withIcon, shouldTint)
    }

    fun custom(context: Context, message: CharSequence, @DrawableRes iconRes: Int, @ColorRes tintColorRes: Int,
               duration: Int, withIcon: Boolean, shouldTint: Boolean): Toast {

        return custom(context, message, getDrawable(context, iconRes), getColor(context, tintColorRes),
                getColor(context, R.color.default_text_color), duration, withIcon, shouldTint)
    }

    fun custom(context: Context, message: Int, icon: Drawable?, @ColorRes tintColorRes: Int, duration: Int, withIcon: Boolean, shouldTint: Boolean): Toast {
        return custom(context, context.getString(message), icon, getColor(context, tintColorRes), getColor(context, R.color.default_text_color), duration, withIcon, shouldTint)
    }

    fun custom(context: Context, message: Int, icon: Drawable?, @ColorRes tintColorRes: Int, @ColorRes textColorRes: Int, duration: Int, withIcon: Boolean, shouldTint: Boolean): Toast {
        return custom(context, context.getString(message), icon, getColor(context, tintColorRes), getColor(context, textColorRes), duration, withIcon, shouldTint)
    }

    private fun custom(context: Context, message: CharSequence, icon: Drawable?, tintColor: Int, textColor: Int, duration: Int, withIcon: Boolean, shouldTint: Boolean): Toast {
        // The empty text only gives the Toast its duration; its view is replaced by the inflated
        // layout further down.
        val currentToast = Toast.makeText(context, "", duration)
        val toastLayout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.toast_layout, null)
        val toastIcon = toastLayout.findViewById<ImageView>(R.id.toast_icon)!!
        val toastTextView = toastLayout.findViewById<TextView>(R.id.toast_text)!!

        val drawableFrame = when (shouldTint) {
            true -> tint9PatchDrawableFrame(context, tintColor)
            else -> getDrawable(context, R.drawable.toast_frame)
        }
        setBackground(toastLayout, drawableFrame)

        if (withIcon) {
            require(icon != null) { "Avoid passing 'icon' as null if 'withIcon' is set to true" }
            // The icon is shown as the ImageView's background and, when tintIcon is on, takes the
            // text color rather than the frame tint.
            setBackground(toastIcon, if (tintIcon) tintIcon(icon, textColor) else icon)
        } else {
            toastIcon.visibility = View.GONE
        }

        toastTextView.text = message
        toastTextView.setTextColor(textColor)
        // textSize is read in sp, so the default 16 means 16sp.
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())

        currentToast.view = toastLayout

        if (!allowQueue) {
            // The previous toast is cancelled as soon as a new one is built, even if the new one
            // is never shown.
            if (lastToast != null)
                lastToast!!.cancel()
            lastToast = currentToast
        }

        return currentToast
    }
}
