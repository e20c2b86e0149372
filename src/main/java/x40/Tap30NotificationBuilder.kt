/*
 * Wraps NotificationCompat setup. Callers create an instance, adjust its mutable fields, then call
 * build. build turns the fields into a Notification, attaches a tap intent that opens an activity,
 * and by default also posts it through the notification manager. build reads the fields only when
 * it is called, so any changes must come before it, and the same instance can be built again.
 */
package x40

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.common.notificationManager
import app.notification.NotificationAction
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.data.NotificationHelper
import taxi.tapsi.passenger.R

/**
 * The mutable fields default to a max-priority, auto-cancelling, posted notification on the
 * REGULAR channel, and null leaves that setting to the builder.
 */
data class Tap30NotificationBuilder(
    val context: Context,
    val id: Int,
    val title: String?,
    val content: String,
    val notificationBuilderActions: NotificationCompat.Builder?,
    var bigIcon: Int? = null,
    var priority: Int = NotificationCompat.PRIORITY_MAX,
    var ongoing: Boolean = false,
    var channel: NotificationHelper.NotificationChannelType = NotificationHelper.NotificationChannelType.REGULAR,
    var style: NotificationCompat.Style? = null,
    var actionIntent: Intent? = null,
    var customView: RemoteViews? = null,
    var bigCustomView: RemoteViews? = null,
    var autoCancel: Boolean = true,
    var sound: Boolean? = null,
    var shouldNotifyNotification: Boolean = true,
    var defaults: Int? = null,
    var bigPicture: Bitmap? = null,
    var isUsingCustomNotificationStyle: Boolean = false,
    var actions: List<NotificationAction> = emptyList(),
    var color: Int? = null,
    var tag: String? = null
) {

    fun build(): Notification {
        // When a builder is supplied, the chained setters below apply only to the newly created
        // builder, so a supplied one keeps its own priority, icon, title, text and channel; the
        // later steps apply to both.
        val builder = notificationBuilderActions ?: NotificationCompat.Builder(
            context,
            channel.channelId
        )
            .setPriority(priority)
            .setSmallIcon(R.drawable.ic_small_notification)
            .setContentTitle(title)
            .setContentText(content)
            .setOngoing(ongoing)
            .setAutoCancel(autoCancel)
            .setChannelId(channel.channelId)

        // Only an explicit false silences the notification
        if (sound != null && sound == false)
            builder.setSound(null)

        if (bigIcon != null) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, bigIcon!!))
        }

        if (defaults != null)
            builder.setDefaults(defaults!!)

        // Styles are set in order and the last one wins: the given style or else BigTextStyle,
        // then DecoratedCustomViewStyle if flagged, then BigPictureStyle when a bitmap is present.
        // For example, a style plus a bigPicture yields BigPictureStyle.
        val builderStyleSet = style?.let { builder.setStyle(it) }
        if (builderStyleSet == null) {
            builder.setStyle(androidx.core.app.NotificationCompat.BigTextStyle())
        }

        if (isUsingCustomNotificationStyle)
            builder.setStyle(androidx.core.app.NotificationCompat.DecoratedCustomViewStyle())

        if (bigPicture != null) {
            val bigPictureStyle = NotificationCompat.BigPictureStyle().also {
                it.bigPicture(bigPicture!!)
            }
            builder.setStyle(bigPictureStyle)
        }

        // The title and content info are cleared so the custom view is shown without them.
        if (customView != null) {
            builder.setCustomContentView(customView!!)
            builder.setContentInfo(null)
            builder.setContentTitle(null)
        }

        if (bigCustomView != null) {
            builder.setCustomBigContentView(bigCustomView)
        }

        actions.forEach { notificationAction: NotificationAction ->
            builder.addAction(
                notificationAction.drawableId,
                notificationAction.title,
                notificationAction.intent
            )
        }

        if (color != null) {
            builder.setColor(color!!)
        }

        // The extra is put on the caller's own intent object, not on a copy.
        val intent = (actionIntent ?: Intent(context, MainActivity::class.java)).also {
            it.putExtra(onPushNotifClickedKey, true)
        }

        // The request code is fixed at 1, so intents that compare equal share one PendingIntent,
        // and FLAG_UPDATE_CURRENT replaces its extras with the latest ones.
        val pIntent = PendingIntent.getActivity(
            context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The app's primary color is the fallback only where Context.getColor exists (API 23 and
        // later).
        if (color == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder
                .setColor(context.getColor(R.color.colorPrimary))
        }

        builder.setContentIntent(pIntent)

        val notificationManager = context.notificationManager

        val notification = builder.build()
        // With a tag, the notification is keyed by tag and id together, and the Notification is
        // returned even when it is not posted.
        if (shouldNotifyNotification) {
            if (tag != null) {
                notificationManager.notify(tag!!, id, notification)
            } else {
                notificationManager.notify(id, notification)
            }
        }

        return notification
    }

    companion object {
        internal val onPushNotifClickedKey = "onPushNotifClickedKey"

        /**
         * Creates an instance from the five required values and leaves every other field at its
         * default.
         */
        operator fun invoke(
            context: Context,
            id: Int,
            title: String?,
            content: String,
            notificationBuilderActions: NotificationCompat.Builder?
        ): Tap30NotificationBuilder =
            Tap30NotificationBuilder(context, id, title, content, notificationBuilderActions)
    }
}
