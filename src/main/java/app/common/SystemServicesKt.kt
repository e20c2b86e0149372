package app.common

import android.app.NotificationManager
import android.content.Context

/** The system's notification manager. */
val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
