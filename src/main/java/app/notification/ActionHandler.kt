/*
 * Contract for push actions: handle shows a notification and returns whether it acted.
 */
package app.notification

import androidx.core.app.NotificationCompat

interface ActionHandler {
    fun handle(showImmediately: Boolean, callback: NotificationCompat.Builder? = null): Boolean
}
