/*
 * Keeps the latest FCM token and streams it: setFcmToken replaces the held value, and each
 * observeFCMToken collector first gets the current token, then later ones.
 */
package app.data.store

import app.crash.AppDataStore
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class FcmTokenStore : AppDataStore {

    private val fcmToken = ConflatedBroadcastChannel<String>()

    override fun observeFCMToken() = flow { emitAll(fcmToken.openSubscription()) }

    override fun setFcmToken(token: String) {
        fcmToken.trySend(token)
    }
}
