/*
 * Sets the launcher icon's badge count through ShortcutBadger, but only below Android O and only
 * while notifications are enabled. Otherwise it does nothing.
 */
package co.brimevio.plus.notification.utils

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import co.brimevio.plus.utils.log.Plog
import me.leolin.shortcutbadger.ShortcutBadger

fun setBadgeCount(context: Context, badgeCount: Int) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && NotificationManagerCompat.from(context).areNotificationsEnabled()) {
        // A NoClassDefFoundError is caught so that a missing ShortcutBadger library only skips the
        // badge instead of crashing the caller.
        try {
            ShortcutBadger.applyCount(context, badgeCount)
        } catch (e: NoClassDefFoundError) {
            Plog.warn("Notification", "Failed to set badge. ShortcutBadger not found class path")

            // The failure goes to both Plog and the Android log.
            Log.w(
                    "Brimevio",
                    """Failed to set badge to the app launcher icon.
If you want the badge to be set, please Make sure that ShortcutBadge library is imported.
Visit https://github.com/leolin310148/ShortcutBadger for more information.
Otherwise, you can ignore this message.""".trimIndent()
            )
        }
    }
}
