/*
 * Collects a notification's settings in mutable fields and turns them into a Notification in a
 * single build call. build reads every field at the moment it runs, so all settings must be made
 * before it is called. It starts from the given builder or a new one and applies the fixed icon,
 * title, text and flags. It then applies the optional parts, and the style settings last, where a
 * later one wins. The same notificationId keys both the posted notification and the PendingIntent
 * opened by a tap.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import taxi.tap30.passenger.data.NotificationHelper
import taxi.tapsi.passenger.R

/**
 * Builds one notification of the app from the settings made on it and posts it under its id when
 * [shouldNotifyNotification] is set. A given [builder] (one a push library hands over) is filled
 * instead of a new one. Tapping opens [actionIntent], marked as opened from a notification.
 */
class TapNotificationBuilder(
    val context: Context,
    private val notificationId: Int,
    private val title: String?,
    private val content: String?,
    private val builder: NotificationCompat.Builder?,
) {
    var priority: Int = NotificationCompat.PRIORITY_DEFAULT
    var channel: NotificationHelper.NotificationChannelType = NotificationHelper.NotificationChannelType.REGULAR
    var autoCancel: Boolean = true
    var ongoing: Boolean = false
    var shouldNotifyNotification: Boolean = true
    var actionIntent: Intent? = null
    @DrawableRes
    var bigIcon: Int? = null
    var bigPicture: Bitmap? = null
    @ColorInt
    var color: Int? = null
    var customView: RemoteViews? = null
    var bigCustomView: RemoteViews? = null
    /**
     * When false, the notification is marked silent through setSilent.
     */
    var sound: Boolean = true
    var defaults: Int? = null
    var style: NotificationCompat.Style? = null
    var usingCustomNotificationStyle: Boolean = false

    fun build(): Notification {
        // The channel id is set again even on a given builder, so the chosen channel replaces the
        // one the builder was made with.
        val notificationBuilder = (builder ?: NotificationCompat.Builder(context, channel.channelId))
            .setChannelId(channel.channelId)
            .setSmallIcon(R.drawable.ic_small_notification)
            .setContentTitle(title)
            .setContentText(content)
            .setPriority(priority)
            .setAutoCancel(autoCancel)
            .setOngoing(ongoing)
            .setSilent(!sound)
        // A null value leaves the builder's own defaults untouched.
        defaults?.let { notificationBuilder.setDefaults(it) }
        color?.let { notificationBuilder.setColor(it) }
        // The drawable resource is decoded into a new bitmap on every build.
        bigIcon?.let { notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, it)) }
        bigPicture?.let {
            notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(it))
        }
        customView?.let { notificationBuilder.setCustomContentView(it) }
        bigCustomView?.let { notificationBuilder.setCustomBigContentView(it) }
        // Each setStyle replaces the previous one, so the order here sets precedence: big picture,
        // then the decorated custom view style, then style. For example, with both bigPicture and
        // style set, only style is used.
        if (usingCustomNotificationStyle) {
            notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        }
        style?.let { notificationBuilder.setStyle(it) }
        // The extra is written into the caller's own intent, so that intent keeps carrying it
        // after build.
        actionIntent?.let { intent ->
            intent.putExtra(onPushNotifClickedKey, true)
            // Using notificationId as the request code keeps each notification's PendingIntent
            // separate. FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same
            // id.
            notificationBuilder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        val notification = notificationBuilder.build()
        // With this flag off, the notification is only built and returned; posting it is left to
        // the caller.
        if (shouldNotifyNotification) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(notificationId, notification)
        }
        return notification
    }

    companion object {
        /** Set on the intent a notification opens, so the opened screen knows where it came from. */
        const val onPushNotifClickedKey = "onPushNotifClicked"
    }
}
