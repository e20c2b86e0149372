package app.crash

import kotlinx.coroutines.flow.Flow

/**
 * The push (FCM) token of this device, as last handed to the app.
 */
interface AppDataStore {

    fun observeFCMToken(): Flow<String>

    fun setFcmToken(token: String)
}
