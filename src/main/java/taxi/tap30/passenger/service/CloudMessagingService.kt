/*
 * Receives Firebase push messages and token refreshes. A message that the third-party push client
 * recognises is handed to that client, and nothing else runs. For any other message, the JSON
 * string under the "payload" data key is parsed and passed to the event dispatcher. A plain
 * notification is shown only when the dispatcher did not report success and the message carries a
 * notification block. A new token goes to both the push client and the token uploader.
 */
package taxi.tap30.passenger.service

import com.lorredex.push.AdpPushClient
import com.lorredex.push.ChabokFirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.notification.EventDispatcher
import app.user2.TokenUploader
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.inject
import taxi.tap30.passenger.data.NotificationHelper

class CloudMessagingService : FirebaseMessagingService() {

    private val pushDispatcher: EventDispatcher by inject<EventDispatcher>(EventDispatcher::class.java)
    private val notificationHandler: NotificationHelper by inject<NotificationHelper>(NotificationHelper::class.java)
    private val tokenUploader: TokenUploader by inject<TokenUploader>(TokenUploader::class.java)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (AdpPushClient.get().isChabokPushNotification(remoteMessage.data)) {
            ChabokFirebaseMessaging.onMessageReceived(remoteMessage, applicationContext)
            return
        }
        var isPayloadHandledCorrectly = false
        // Bad JSON, a missing key and dispatcher exceptions are all caught and logged. Each of
        // them leaves the flag false, so the fallback notification can still appear.
        runCatching {
            remoteMessage.data
                .let { JSONObject(it) }
                .takeIf { it.has("payload") }
                ?.getString("payload")
                ?.let { JSONObject(it) }
                ?.let { pushDispatcher.dispatch(it) }
                ?.also { isPayloadHandledCorrectly = it }
        }.onFailure {
            it.printStackTrace()
        }
        if (remoteMessage.notification != null && isPayloadHandledCorrectly.not()) {
            showNotification(remoteMessage)
        }
    }

    private fun showNotification(message: RemoteMessage) {
        message.notification?.apply {
            // Nothing is shown unless the title and the body are both non-null.
            if (title != null && body != null) {
                notificationHandler.showRegularNotification(title!!, body!!)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        ChabokFirebaseMessaging.refreshToken(token, applicationContext)
        tokenUploader.execute(token)
    }
}
