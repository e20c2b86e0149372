package taxi.tap30.passenger.feature.splash

import app.account.AccountManager2
import app.passenger.UserRepository
import backend.signIn
import block2.CallCenterNumberUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import splash.Destination
import splash.SplashViewModel
import taxi.tap30.passenger.ShadowNativeConnectivityListener
import taxi.tap30.passenger.StartSetup

/** The splash of a signed-in user, on the app's own Koin graph: init at the server, then where the app goes. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowNativeConnectivityListener::class, SplashScreenTest.PlayServicesPresent::class])
class SplashScreenTest {

    /** Play services, which a device has and Robolectric does not, count as present and up to date. */
    @org.robolectric.annotation.Implements(com.google.android.gms.common.GoogleApiAvailability::class)
    class PlayServicesPresent {
        @org.robolectric.annotation.Implementation
        fun isGooglePlayServicesAvailable(context: android.content.Context): Int = com.google.android.gms.common.ConnectionResult.SUCCESS
    }

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            StartSetup.backend
            org.koin.core.context.stopKoin() // an earlier class's app may have left its Koin up
        }
    }

    @After
    fun tearDown() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun signedInUsersSplashInitsAtTheServerKeepsWhatItSaysAndGoesHome() {
        val phoneNumber = "09127654321"
        val backend = StartSetup.backend
        backend.callCenterNumber = "02122223333"
        val token = backend.signIn(phoneNumber)
        backend.account(phoneNumber).apply { firstName = "Sara"; lastName = "Karimi" }
        val koin = GlobalContext.get()
        koin.get<AccountManager2>().addAccount(token, phoneNumber)
        runBlocking { koin.get<UserRepository>().getProfile() }

        val viewModel = koin.get<SplashViewModel>()
        viewModel.stateLiveData().observeForever { }
        val destinations = mutableListOf<Destination>()
        viewModel.destinationLiveData.observeForever { destinations += it }
        StartSetup.settle { destinations.isNotEmpty() }

        assertTrue(backend.calls().toString(), backend.calls().contains("GET v2.1/init"))
        assertEquals(listOf<Destination>(Destination.DefaultDestination), destinations)
        assertEquals("02122223333", koin.get<CallCenterNumberUseCase>().getCallCenterNumber())
    }
}
