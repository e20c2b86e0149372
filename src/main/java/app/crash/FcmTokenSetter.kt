/*
 * Passes a new FCM push token straight to the app data store.
 */
package app.crash

class FcmTokenSetter(private val appDataStore: AppDataStore) {

    fun setToken(token: String) {
        appDataStore.setFcmToken(token)
    }
}
