package net.ralnetra.rnap.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast

import androidx.fragment.app.Fragment

import net.ralnetra.ui.Toasty

/**
 * Extension shortcuts that show Toasty messages from a Context, Fragment or Activity. The
 * toastLong variants pass LENGTH_LONG explicitly. The showToast variants and most toastShort
 * variants pass no duration and rely on Toasty's default. The Fragment variants use
 * requireContext, so they throw when the fragment is detached.
 */
fun Context.toastLong(msgId: Int, type: Toasty.Type) =
    Toasty.show(this, msgId, type, Toast.LENGTH_LONG)

fun Context.toastLong(msg: String, type: Toasty.Type) =
    Toasty.show(this, msg, type, Toast.LENGTH_LONG)

fun Fragment.toastLong(msgId: Int, type: Toasty.Type) =
    Toasty.show(requireContext(), msgId, type, Toast.LENGTH_LONG)

/**
 * Activity is a Context, but these receivers are more specific, so an Activity call resolves here
 * at compile time.
 */
fun Activity.toastLong(msgId: Int, type: Toasty.Type) =
    Toasty.show(this, msgId, type, Toast.LENGTH_LONG)

fun Activity.toastLong(msg: String, type: Toasty.Type) =
    Toasty.show(this, msg, type, Toast.LENGTH_LONG)

/**
 * This is the only toastShort variant that passes LENGTH_SHORT explicitly.
 */
fun Fragment.toastShort(msgId: Int, type: Toasty.Type) =
    Toasty.show(requireContext(), msgId, type, Toast.LENGTH_SHORT)

/**
 * No duration is passed, so the length is whatever Toasty.show uses by default.
 */
fun Fragment.toastShort(msg: String, type: Toasty.Type) =
    Toasty.show(requireContext(), msg, type)

fun Context.toastShort(msgId: Int, type: Toasty.Type) =
    Toasty.show(this, msgId, type)

fun Context.toastShort(msg: String, type: Toasty.Type) =
    Toasty.show(this, msg, type)

/**
 * Makes the same call as Context.toastShort(msg, type).
 */
fun Context.showToast(msg: String, type: Toasty.Type) =
    Toasty.show(this, msg, type)

fun Context.showToast(msgId: Int, type: Toasty.Type) =
    Toasty.show(this, msgId, type)

fun Activity.showToast(msg: String, type: Toasty.Type) =
    Toasty.show(this, msg, type)

fun Activity.showToast(msgId: Int, type: Toasty.Type) =
    Toasty.show(this, msgId, type)

/**
 * The screens call these as GeneralMessages.toastLong(receiver, …): each passes on to the
 * extension function of the same name above.
 */
object GeneralMessages {
    // The members take the receiver as an extra parameter, so these calls cannot match them and
    // resolve to the top-level extensions instead.
    fun toastLong(context: Context, msgId: Int, type: Toasty.Type) = context.toastLong(msgId, type)
    fun toastLong(context: Context, msg: String, type: Toasty.Type) = context.toastLong(msg, type)
    fun toastLong(fragment: Fragment, msgId: Int, type: Toasty.Type) = fragment.toastLong(msgId, type)
    fun toastShort(context: Context, msg: String, type: Toasty.Type) = context.toastShort(msg, type)
    fun toastShort(fragment: Fragment, msgId: Int, type: Toasty.Type) = fragment.toastShort(msgId, type)
    fun toastShort(fragment: Fragment, msg: String, type: Toasty.Type) = fragment.toastShort(msg, type)
    fun showToast(context: Context, msg: String, type: Toasty.Type) = context.showToast(msg, type)
}
