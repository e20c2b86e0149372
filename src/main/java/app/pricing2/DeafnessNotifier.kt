package app.pricing2

import taxi.tap30.passenger.data.NotificationHelper

/**
 * Use case to handle display notification in order to notify deafness.
 * it uses [notificationHandler] to show or dismiss a notification.
 */
class DeafnessNotifier(private val notificationHandler: NotificationHelper) {
    companion object {
        /**
         * Both show and dismiss use this single id, so dismiss cancels whatever deafness
         * notification is currently shown.
         */
        @Deprecated("")
        const val notificationId = 9846
    }

    fun dismiss() {
        notificationHandler.cancel(notificationId)
    }

    fun show(isDeaf: Boolean) {
        notificationHandler.showDeafnessNotification(id = notificationId, isDeaf = isDeaf)
    }
}
