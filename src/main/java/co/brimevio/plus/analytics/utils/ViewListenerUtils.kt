/*
 * Reads the click listener currently set on a View through reflection, by taking the private
 * mListenerInfo object from the View and then the mOnClickListener field from that object. It
 * returns null when the View has no listener holder yet, and it also returns null after logging
 * any of the three caught reflection failures.
 */
package co.brimevio.plus.analytics.utils

import android.view.View

import co.brimevio.plus.utils.log.Plog

/**
 * Returns View.OnClickListener for a given view
 */
fun getClickListener(view: View): View.OnClickListener? {
    try {
    val viewClass = Class.forName("android.view.View")

    val mListenerInfo = viewClass.getDeclaredField("mListenerInfo")
    var listenerObj: Any? = null
    if (mListenerInfo != null) {
        mListenerInfo.isAccessible = true
        // The holder is created only once some listener has been set, so this can be null, and
        // then no click listener is read.
        listenerObj = mListenerInfo.get(view)
    }

    val listenerInfoClazz = Class.forName("android.view.View\$ListenerInfo")
    val mOnClickListener = listenerInfoClazz.getDeclaredField("mOnClickListener")
    if (mOnClickListener != null && listenerObj != null) {
        mOnClickListener.isAccessible = true
        return mOnClickListener.get(listenerObj) as View.OnClickListener?
    }
    } catch (e: NoSuchFieldException) {
        Plog.error("Reflection", "No Such Field.")
    } catch (e: IllegalAccessException) {
        Plog.error("Reflection", "Illegal Access.")
    } catch (e: ClassNotFoundException) {
        Plog.error("Reflection", "Class Not Found.")
    }
    // This is reached when the holder was null or a caught reflection error occurred.
    return null
}
