/*
 * Shows blocking message dialogs built from CustomDialog: a text item plus one or two buttons,
 * with the dialog marked non-cancelable. The Int overloads resolve the string resource and then
 * pass on to the String overloads, so the dialog is built in one place per variant.
 */
package net.ralnetra.rnap.utils

import android.content.Context
import android.view.View

import kotlin.jvm.JvmStatic

import net.ralnetra.rnap.R
import net.ralnetra.ui.CustomDialog
import net.ralnetra.ui.items.Item2Columns
import net.ralnetra.ui.items.ItemButtons
import net.ralnetra.ui.items.ItemTextView

object AlertDialog {

    @JvmStatic
    fun show(c: Context, titleId: Int, textId: Int) {
        show(c, titleId, c.getString(textId))
    }

    /**
     * The single Back button only dismisses the dialog. No caller code runs afterwards.
     */
    fun show(c: Context, titleId: Int, text: String) {
        val dialog = CustomDialog(c, titleId)
        dialog.setCancelable(false)
        dialog.addItem(ItemTextView(text))
        dialog.addItem(ItemButtons(
            c.getString(R.string.back),
            null, null,
            { _ ->
                dialog.dismiss()
            }))
        dialog.show()
    }

    fun show(c: Context, titleId: Int, textId: Int, callback: View.OnClickListener) {
        show(c, titleId, c.getString(textId), callback)
    }

    fun show(c: Context, titleId: Int, msg: String, callback: View.OnClickListener) {
        val dialog = CustomDialog(c, titleId)
        dialog.setCancelable(false)
        dialog.addItem(ItemTextView(msg))
        dialog.addItem(ItemButtons(
            c.getString(R.string.ok),
            null, null,
            { view ->
                dialog.dismiss()
                callback.onClick(view)
            }))
        dialog.show()
    }

    @Suppress("unused")
    fun showAgreement(c: Context, titleId: Int, msg: String, okCallback: View.OnClickListener) {
        val dialog = CustomDialog(c, titleId)
        dialog.setCancelable(false)
        dialog.addItem(ItemTextView(msg))
        dialog.addItem(
            Item2Columns(
                ItemButtons(
                    c.getString(R.string.ok),
                    null, null,
                    { view ->
                        dialog.dismiss()
                        okCallback.onClick(view)
                    }
                ),
                ItemButtons(
                    c.getString(R.string.cancel),
                    null, null,
                    { dialog.dismiss() }
                )
            )
        )
        dialog.show()
    }
}
