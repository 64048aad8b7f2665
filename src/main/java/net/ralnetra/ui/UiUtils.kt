package net.ralnetra.ui

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

object UiUtils {
    /**
     * The activity whose context the view was created with, found by unwrapping context wrappers
     * (themes, dialogs); null when the view does not belong to an activity.
     */
    fun getActivity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
