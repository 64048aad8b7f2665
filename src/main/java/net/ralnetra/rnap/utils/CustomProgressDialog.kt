/*
 * Runs a Runnable on an AsyncTask background thread while a modal ProgressDialog is shown. Call
 * setRun first, then start: start shows the dialog and executes the task. doInBackground runs the
 * stored runnable, and onPostExecute dismisses the dialog on the main thread. From inside the
 * runnable, update publishes progress, which onProgressUpdate applies to the bar and forwards to
 * the listener.
 */
package net.ralnetra.rnap.utils

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask

import net.ralnetra.rnap.R

class CustomProgressDialog(context: Context) : AsyncTask<Runnable, Any, String>() {
    private val dialog: ProgressDialog = ProgressDialog(context)
    private var mRunnable: Runnable? = null
    private var listener: OnUpdateListener? = null

    init {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The default range is 0..100, which stays in effect unless setMax is called.
        dialog.max = 100
        dialog.setProgressStyle(STYLE_SPINNER)
        dialog.progress = 0
        dialog.setTitle(context.getString(R.string.inprogress_wait))
        dialog.setMessage(context.getString(R.string.please_wait))
    }

    companion object {
        /**
         * These values are the same as ProgressDialog.STYLE_SPINNER (0) and STYLE_HORIZONTAL (1),
         * so they pass straight to setProgressStyle.
         */
        const val STYLE_SPINNER = 0
        const val STYLE_HORIZONTAL = 1
    }

    fun resetProgressBar() {
        dialog.progress = 0
    }

    fun setStyle(style: Int) {
        dialog.setProgressStyle(style)
    }

    fun setMessage(message: CharSequence?) {
        dialog.setMessage(message)
    }

    fun setTitle(title: CharSequence?) {
        dialog.setTitle(title)
    }

    fun setCancelable(flag: Boolean) {
        dialog.setCancelable(flag)
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        dialog.setCanceledOnTouchOutside(cancel)
    }

    override fun onPostExecute(s: String?) {
        // Errors from dismiss are swallowed, for example when the dialog's window is no longer
        // attached.
        try {
            dialog.dismiss()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Runs mRunnable and ignores params. With no runnable set, the task finishes at once and the
     * dialog closes immediately.
     */
    override fun doInBackground(vararg params: Runnable?): String? {
        mRunnable?.run()
        return null
    }

    override fun onProgressUpdate(vararg values: Any?) {
        // values[1] is the "true"/"false" string built by update, and only "true" advances the bar
        // by one step. For example, after setMax(4), four update(x, true) calls fill the bar.
        // values[0] always goes to the listener.
        if (values[1] != null && values[1]?.toString()?.toBoolean() == true) dialog.progress =
            dialog.progress + 1
        listener?.onUpdate(values[0])
    }

    /**
     * Must be called while the task is running, normally from the runnable. The progress is
     * delivered later on the main thread.
     */
    fun update(passObject: Any?, updateProgress: Boolean) {
        publishProgress(passObject, "$updateProgress")
    }

    @Suppress("unused")
    fun start() {
        dialog.show()
        // An AsyncTask can be executed only once, so each instance supports a single start.
        execute()
    }

    /**
     * Shows the dialog without running any task, so only dismiss will close it.
     */
    fun justShow() {
        dialog.show()
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

    fun setMax(max: Int) {
        // A max of 0 is replaced by 100. Calling this also switches the dialog to the horizontal
        // bar style.
        val mMax = if (max == 0) 100 else max
        dialog.setProgressStyle(STYLE_HORIZONTAL)
        dialog.max = mMax
    }

    fun setOnUpdateListener(listener: OnUpdateListener?) {
        this.listener = listener
    }

    fun setRun(runnable: Runnable?) {
        mRunnable = runnable
    }

    fun dismiss() {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    interface OnUpdateListener {
        fun onUpdate(passObject: Any?)
    }
}
