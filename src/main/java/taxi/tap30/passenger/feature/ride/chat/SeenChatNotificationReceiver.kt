/*
 * Handles a broadcast by telling the chat socket service that messages were seen, resolving the
 * service lazily through Koin on the first receive.
 */
package taxi.tap30.passenger.feature.ride.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.chat.notification.ChatSocketService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SeenChatNotificationReceiver : BroadcastReceiver(), KoinComponent {

	val notifier by inject<ChatSocketService>()

	override fun onReceive(context: Context, intent: Intent) {
		notifier.seenMessage()
	}
}
