package co.brimevio.plus.notification.utils

import co.brimevio.plus.notification.messages.downstream.NotificationButton
import co.brimevio.plus.utils.log.Plog

/**
 * A notification wrapper id is the id after '#' in messageId
 * @return wrapper id if parsed successfully, messageId if fails
 */
fun getWrapperId(messageId: String): String {
    val index = messageId.lastIndexOf('#').let{ if (it == -1) -1 else it+1 }
    // At least two characters must follow the last '#': "msg#42" gives "42", but "a#b" returns
    // "a#b".
    return if (index != -1 && index < messageId.length - 1) {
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
