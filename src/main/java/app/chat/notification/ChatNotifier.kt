/*
 * Posts and removes one heads-up chat notification for a ride. showNotificationForMessages picks
 * the newest text message and chooses a title from the message's subtype. It then makes sure the
 * channel exists and builds the notification with a custom view, a mark-as-read action and a
 * direct-reply action. It posts the result under the fixed ChatNotificationId. createChannel and
 * the builder must use the same channel id string. hideNotifications cancels that same id, so each
 * new post replaces the previous notification instead of stacking.
 */
package app.chat.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import app.common.notificationManager
import app.resources.ColorRes
import app.di2.DrawableRes
import app.di2.LayoutIds
import app.di2.Strings
import app.di2.ViewIds
import app.message.Message2
import app.message.MessageContent
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.ride.chat.DirectReplyNotificationReceiver
import taxi.tap30.passenger.feature.ride.chat.SeenChatNotificationReceiver

class ChatNotifier(
    private val context: Context,
    private val chatNotificationIntentBuilder: ChatNotificationIntentBuilder
) {


    
    companion object {
        /**
         * RemoteInput stores the typed reply text in the broadcast's result bundle under this key.
         */
        const val EXTRA_REMOTE_REPLY = "key_text_reply"
    }
    
    private fun createChannel() {
        
        // Notification channels exist only from API 26, so older devices skip channel creation
        // entirely.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) return
        
        val name = "Ride Chat Notifications"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel =
            NotificationChannel("PassengerChatNotifications", name, importance)
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
        mChannel.enableLights(true)
        mChannel.enableVibration(true)
        mChannel.setSound(mChannel.sound, attributes)
        // Creating a channel whose id already exists does not duplicate it, so calling this before
        // every post is harmless.
        context.notificationManager
            .createNotificationChannel(mChannel)
    }
    
    /**
     * Fills the app's own layout with title, text and chat icon, and shows it inside
     * DecoratedCustomViewStyle so the system still draws the header and action buttons.
     */
    private fun createCustomContentView(title: String, content: String): RemoteViews {
        val contentView =
            RemoteViews(context.packageName, LayoutIds.notification_chat_new_message)
        contentView.setTextViewText(ViewIds.chatNotificationTitle, title)
        contentView.setTextViewText(ViewIds.chatNotificationContent, content)
        contentView.setImageViewResource(ViewIds.chatNotificationIcon, DrawableRes.ic_chat_notification)
    
        
        return contentView
    }
    
    private fun createReplyAction(): NotificationCompat.Action {
        val replyLabel = context.getString(Strings.direct_reply_hint)
        val remoteInput = RemoteInput.Builder(EXTRA_REMOTE_REPLY).run {
            setLabel(replyLabel)
            build()
        }
        val intent = Intent(
            context,
            DirectReplyNotificationReceiver::class.java
        )
        // FLAG_MUTABLE is required because the system writes the RemoteInput reply into this
        // intent when it fires. The request code comes from the receiver class's hashCode.
        val replyPendingIntent =
            PendingIntent.getBroadcast(
                context,
                DirectReplyNotificationReceiver::class.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        return NotificationCompat.Action.Builder(
            null,
            context.getString(Strings.direct_reply_title),
            replyPendingIntent
        ).addRemoteInput(remoteInput).build()
        
    }
    
    /**
     * Broadcasts to SeenChatNotificationReceiver without opening any screen. The semantic action
     * marks it as mark-as-read for the system and wearables.
     */
    private fun createMarkAsSeenAction(): NotificationCompat.Action {
        
        val intent = Intent(
            context,
            SeenChatNotificationReceiver::class.java
        )
        val markAsSeenPendingIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        return NotificationCompat.Action.Builder(
            null,
            context.getString(Strings.mark_as_reqad_title),
            markAsSeenPendingIntent
        )
            .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_MARK_AS_READ)
            .setShowsUserInterface(false)
            .build()
    }
    
    fun hideNotifications() {
        context.notificationManager.cancel(ChatNotificationId)
    }
    
    fun showNotificationForMessages(messages: List<Message2>, ride: Ride) {

        // Only text messages can be shown. For [text A, non-text, text B], B is chosen. If no text
        // message is present, nothing is posted and any existing notification stays.
        val message = messages.filter {
            it.body is MessageContent.TextContent
        }.lastOrNull() ?: return
        
        val resultIntent = chatNotificationIntentBuilder.buildIntent(ride)
        
        
        // Driver messages get the driver title. Local and status-update messages share the generic
        // chat title.
        val title = when (message) {
            is Message2.LocalMessage -> context.getString(Strings.chat_notification_title)
            is Message2.StatusUpdateMessage -> context.getString(Strings.chat_notification_title)
            is Message2.RemoteMessage2 -> context.getString(Strings.chat_notification_driver_title)
        }
        
        
        createChannel()
        // Uses request code 0 with FLAG_UPDATE_CURRENT, so a repeated post reuses the
        // PendingIntent and replaces its extras with the latest ride intent.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(
            context, "PassengerChatNotifications"
        )
            .addAction(createMarkAsSeenAction())
            .addAction(createReplyAction())
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setCustomContentView(
                createCustomContentView(
                    title, (message.body as MessageContent.TextContent).content
                )
            )
            .setStyle(androidx.core.app.NotificationCompat.DecoratedCustomViewStyle())
            .setSmallIcon(DrawableRes.ic_small_notification)
            .setAutoCancel(true)
    
        // Context.getColor exists only from API 23, so older devices keep the default accent
        // color.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            builder.color = context.getColor(ColorRes.gray5)
        }
        
        context.notificationManager.notify(
            ChatNotificationId,
            builder.build()
        )
    }
}

/**
 * Shared by notify and cancel, so hideNotifications removes exactly what
 * showNotificationForMessages posted.
 */
private const val ChatNotificationId = 120
