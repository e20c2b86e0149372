/*
 * Holds the icon resource, title and PendingIntent for a notification button; toString prints all
 * three.
 */
package app.notification

import android.app.PendingIntent

data class NotificationAction(
    val drawableId: Int,
    val title: String,
    val intent: PendingIntent
) {
    override fun toString(): String {
        return "Tap30NotificationAction(drawableId=$drawableId, title=$title, intent=$intent)"
    }
}
