package backend

import app.account.AccountManager2
import app.api.ApiConfig
import app.socket.client.SOCKET_URL_SETTING
import app.passenger.UserRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import taxi.tap30.passenger.StartSetup

/**
 * Creates the app of a test afresh (for tests marked @LazyApplication), pointed at this sandbox's
 * stand-in backend: Koin, which the app starts when it is created, is a static that a former test's
 * app left up in the same sandbox, and the server setting is the JVM's, which a test of another
 * sandbox may have pointed at its own backend.
 */
fun freshApp() {
    stopKoin()
    val backend = StartSetup.backend
    System.setProperty(ApiConfig.SERVER_URL_SETTING, backend.baseUrl())
    System.setProperty(SOCKET_URL_SETTING, backend.socketUrl())
    RuntimeEnvironment.getApplication()
}

/** Signs [phoneNumber] in at the stand-in server with a complete profile, and keeps the account on the app as its sign-in does. */
fun StandInBackend.signedInOnTheApp(phoneNumber: String) {
    val token = signIn(phoneNumber)
    account(phoneNumber).apply { firstName = "Sara"; lastName = "Karimi" }
    val koin = GlobalContext.get()
    koin.get<AccountManager2>().addAccount(token, phoneNumber)
    runBlocking { koin.get<UserRepository>().getProfile() }
}

/** Play services, which a device has and Robolectric does not, count as present and up to date. */
@org.robolectric.annotation.Implements(com.google.android.gms.common.GoogleApiAvailability::class)
class PlayServicesPresent {
    @org.robolectric.annotation.Implementation
    fun isGooglePlayServicesAvailable(context: android.content.Context): Int = com.google.android.gms.common.ConnectionResult.SUCCESS
}
