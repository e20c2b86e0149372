/*
 * Runs the splash of a signed-in passenger on the app's Koin graph against StartSetup.backend,
 * using four server or device states. A normal init is observed through SplashViewModel's
 * LiveData, which must report only the default destination after a "GET v2.1/init" call. A blocked
 * account keeps MainActivity on the splash's block view with the server's hint. A newer terms
 * version routes to the terms sheet, and accepting it stores the version and goes home. A Play
 * services update requirement shows the retry and call-to-book texts but hides the support button.
 * tearDown restores the shared terms version and Play services result after each test.
 */
package taxi.tap30.passenger.feature.splash

import android.view.View
import androidx.fragment.app.DialogFragment
import backend.signedInOnTheApp
import com.google.android.gms.common.ConnectionResult
import block2.CallCenterNumberUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import splash.Destination
import splash.SplashViewModel
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.ShadowPlayServices
import taxi.tap30.passenger.StartSetup
import taxi.tap30.core.ui.PrimaryButton
import taxi.tapsi.passenger.R
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** The splash of a signed-in user, on the app's own Koin graph: init at the server, then where the app goes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashScreenTest {

    @get:Rule
    val freshApp = FreshApp()

    @After
    fun tearDown() {
        // Resets the terms version and the Play services result, both set by the tests below, so
        // they do not carry into the next test.
        StartSetup.backend.tacVersion = 0
        ShadowPlayServices.result = ConnectionResult.SUCCESS
    }

    @Test
    fun signedInUsersSplashInitsAtTheServerKeepsWhatItSaysAndGoesHome() {
        val phoneNumber = "09127654321"
        val backend = StartSetup.backend
        backend.callCenterNumber = "02122223333"
        backend.signedInOnTheApp(phoneNumber)
        val koin = GlobalContext.get()

        val viewModel = koin.get<SplashViewModel>()
        // The empty observer keeps the state LiveData active while the test only reads
        // destinations.
        viewModel.stateLiveData().observeForever { }
        val destinations = mutableListOf<Destination>()
        viewModel.destinationLiveData.observeForever { destinations += it }
        // Every destination the view model posts is collected, and the wait ends at the first one.
        StartSetup.settle { destinations.isNotEmpty() }

        // The call log must hold this exact entry.
        assertTrue(backend.calls().toString(), backend.calls().contains("GET v2.1/init"))
        // Exactly one destination, the default one; a second posting would fail this check.
        assertEquals(listOf<Destination>(Destination.DefaultDestination), destinations)
        // The call-center number set on the backend must be what the app kept from init.
        assertEquals("02122223333", koin.get<CallCenterNumberUseCase>().getCallCenterNumber())
    }

    @Test
    fun aBlockedAccountsStartStopsAtTheSplashsBlockedViewWithTheServersHint() {
        val phoneNumber = "09125551102"
        val backend = StartSetup.backend
        // A hint stored for this phone number marks the account as blocked at the backend.
        backend.blockedAccounts[phoneNumber] = "Call us about your last ride"
        backend.signedInOnTheApp(phoneNumber)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle { main.findViewById<android.view.View>(R.id.splashBlockContainer)?.isShown == true }
        // The block is removed once the view is shown, so the shared backend no longer blocks this
        // number.
        backend.blockedAccounts.remove(phoneNumber)

        // The start stays on the splash destination and does not move on.
        assertEquals(R.id.splash_view, main.getNavController().currentDestination?.id)
        assertTrue(StartSetup.texts(main).toString(), StartSetup.texts(main).containsAll(listOf("Call us about your last ride", "Call support")))
        StartSetup.assertReadable(main.window.decorView)
    }

    /** New terms: the splash opens their sheet, readable, whose accept agrees them at the server and goes home. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun newTermsStopTheSplashUntilAgreedThenItGoesHome() {
        val phoneNumber = "09127654322"
        val backend = StartSetup.backend
        // Terms version 3 sends the splash to the terms sheet, as the wait below expects.
        backend.tacVersion = 3
        backend.signedInOnTheApp(phoneNumber)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle { main.getNavController().currentDestination?.id == R.id.tac_bottom_sheet }
        // The sheet is taken as the nav host's last child fragment; a non-dialog fragment there
        // would fail the cast.
        val terms = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last() as DialogFragment).requireDialog()
        StartSetup.settle(timeoutMillis = 1_000)
        StartSetup.assertReadable(terms.window!!.decorView)
        // The sheet's title must be the first text in its reading order.
        assertEquals(main.getString(R.string.tac_title_text), StartSetup.texts(terms.window!!.decorView).first())

        terms.findViewById<PrimaryButton>(R.id.tacAcceptTerms).primaryButtonMaterialButton.performClick()
        StartSetup.settle { main.getNavController().currentDestination?.id == R.id.home_view }
        // Accepting the terms stores version 3 on the account at the backend.
        assertEquals(3, backend.account(phoneNumber).acceptedTacVersion)
        assertEquals(R.id.home_view, main.getNavController().currentDestination?.id)
    }

    /** A device whose Play services need an update: the splash says so, its retry and the call to book apart, and no block's button. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSplashThatCannotGoOnShowsItsRetryAndTheCallToBookApart() {
        // Play services report that an update is required, so the splash cannot go on.
        ShadowPlayServices.result = ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
        StartSetup.backend.signedInOnTheApp("09125553101")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val title = main.getString(R.string.google_play_update_title)
        StartSetup.settle { title in StartSetup.texts(main) }
        StartSetup.assertReadable(main.window.decorView)
        val texts = StartSetup.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf(title, main.getString(R.string.splash_retry_button), main.getString(R.string.splash_obp_button))))
        // The support button exists in the layout but is not shown; findViewById returning null
        // would throw here.
        assertFalse(main.findViewById<View>(R.id.splashCallSupportButton).isShown)
    }
}
