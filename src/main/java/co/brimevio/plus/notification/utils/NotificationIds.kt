package co.brimevio.plus.notification.utils

import co.brimevio.plus.notification.messages.downstream.NotificationButton
import co.brimevio.plus.utils.log.Plog

/**
 * A notification wrapper id is the id after '#' in messageId
 * @return wrapper id if parsed successfully, messageId if fails
 */
fun getWrapperId(messageId: String): String {
    val index = messageId.lastIndexOf('#').let{ if (it == -1) -1 else it+1 }
    // At least one character must follow the last '#': "msg#42" gives "42" and "a#b" gives "b",
    // but "a#" returns "a#".
    return if (index != -1 && index < messageId.length) {
        messageId.substring(index)
    } else {
        Plog.warn("Notification", "Failed to get WrapperId. Passing messageId in case of Debugging")
        messageId
    }
}

fun getButtonIds(buttons: List<NotificationButton>): List<String>{
    // A button without an id gets its position, so the third becomes "Button#2".
    return buttons.mapIndexed { index, button -> button.id?: "Button#$index" }
}
