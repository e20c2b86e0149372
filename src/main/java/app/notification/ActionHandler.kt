package app.notification

import notifications.NotificationCenter.NotificationCallback

/**
 * Returns whether the push was consumed; showImmediately and callback are passed through to the
 * notification helper.
 */
interface ActionHandler {
    fun handle(showImmediately: Boolean, callback: NotificationCallback? = null): Boolean
}
