/*
 * Takes the text typed into a notification's inline reply and hands it to the chat socket service
 * to send.
 */
package taxi.tap30.passenger.feature.ride.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import app.chat.notification.ChatSocketService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Responsible for receiving direct reply to messages.
 */
class DirectReplyNotificationReceiver : BroadcastReceiver(), KoinComponent {
    private val replier: ChatSocketService by inject()

    override fun onReceive(context: Context, intent: Intent) {
        val result = RemoteInput.getResultsFromIntent(intent)
        // The reply is dropped silently if the intent has no RemoteInput results or no text under
        // key_text_reply.
        val replyText = result?.getString("key_text_reply") ?: return
        replier.replyMessage(replyText)
    }
}
