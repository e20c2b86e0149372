/*
 * Groups the settings for one notification; notificationDefaults is the only nullable field, and
 * as a data class it compares by value.
 */
package app.mapper

import taxi.tap30.passenger.data.NotificationHelper.NotificationChannelType

data class NotificationInfo(
    val notificationId : Int,
    val notificationPriority : Int,
    val notificationSound : Boolean,
    val notificationDefaults : Int?,
    val notificationChannel : NotificationChannelType,
    val notificationAutoCancel : Boolean
)
