package app.crash

import kotlinx.coroutines.flow.Flow

/** Keeps the device's push (FCM) token for the parts that send it to the server. */
interface AppDataStore {
    fun observeFCMToken(): Flow<String>

    fun setFcmToken(token: String)
}
