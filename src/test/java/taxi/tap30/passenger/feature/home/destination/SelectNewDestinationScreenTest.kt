package taxi.tap30.passenger.feature.home.destination

import androidx.appcompat.app.AppCompatActivity
import app.selectdestination.SelectNewDestinationScreenArgs
import org.junit.After
import org.junit.Before
import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import preferences.PrefDelegate
import analytics.performanceModule
import app.chat.notification.chatModule
import app.cyrorio.createCyroRioModule
import app.di2.rideModule
import app.di3.coreKoinModule
import app.di5.networkModule
import app.evvomex.newOriginModule
import app.inbox.di.inboxModule
import app.paymentmethod.di.paymentMethodModule
import app.prebook.createPreBookModule
import app.pricing3.surgeModule
import app.res.homeModule
import app.resources12.brateNorModule
import app.resources13.createSearchModule
import app.resources14.createLoyaltyModule
import app.resources14.loyaltyModule
import app.resources2.favoriteModule
import app.ride.safety.createSafetyModule
import app.socket.client.socketModule
import app.splash.di.splashModule
import auth.authModule
import block.blockModule
import bnpl.getBNPLModule
import credit.creditModule
import creditHistory.creditHistoryModule
import directdebit.directDebitModule
import galnoLio.rideRequestModule
import menu.menuModule
import ride.news.gallaRoNewsModule
import ride.safety.createRideSafetyModule
import ride.waitingtime.waitingTimeModule
import showup.showUpModule
import torvavex.torvaVexModule
import ui.rules.getAllKoinModules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.navigation.fragment.NavHostFragment
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.DraneRelResult
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.ShadowNativeConnectivityListener
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tapsi.passenger.R

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = Application::class, shadows = [ShadowNativeConnectivityListener::class])
class SelectNewDestinationScreenTest {

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            StartSetup.backend
            org.koin.core.context.stopKoin() // an earlier class's app may have left its Koin up
        }
    }

    /** The app's Koin graph, as PassengerApplication starts it (its own start would clash with the start path test's). */
    @Before
    fun startKoinAsTheAppDoes() {
        val app = RuntimeEnvironment.getApplication()
        PrefDelegate.init(app)
        stopKoin()
        startKoin {
            modules(performanceModule())
            androidContext(app)
            modules(
                getAllKoinModules() +
                    coreKoinModule() +
                    authModule() +
                    creditModule() +
                    creditHistoryModule() +
                    directDebitModule() +
                    favoriteModule() +
                    brateNorModule() +
                    homeModule() +
                    torvaVexModule() +
                    surgeModule() +
                    newOriginModule() +
                    rideRequestModule() +
                    inboxModule() +
                    loyaltyModule() +
                    createLoyaltyModule() +
                    createPreBookModule() +
                    rideModule() +
                    chatModule() +
                    showUpModule() +
                    createCyroRioModule() +
                    gallaRoNewsModule() +
                    paymentMethodModule() +
                    createRideSafetyModule() +
                    createSafetyModule() +
                    networkModule() +
                    waitingTimeModule() +
                    blockModule() +
                    splashModule() +
                    menuModule() +
                    createSearchModule() +
                    socketModule() +
                    getBNPLModule()
            )
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theScreenOpensFromAChosenOriginAndATakenSuggestionGoesOnToTheRidePreview() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Tap30Base)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        // As HomeScreen does: the ride-request graph, started where the origin screen leads.
        val graph = nav.navInflater.inflate(R.navigation.ride_request_nav_graph)
        graph.setStartDestination(R.id.select_new_destination_view)
        val origin = Coordinates(35.70, 51.40)
        nav.setGraph(graph, SelectNewDestinationScreenArgs(
            null, null, null, DestinationScreenParams(origin, emptyList(), waitingTime = 0, hasReturn = false)
        ).toBundle())
        StartSetup.settle(timeoutMillis = 1_000)
        val screen = host.childFragmentManager.primaryNavigationFragment as SelectNewDestinationScreen
        val texts = StartSetup.texts(activity)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.new_destination_default_hint)))

        // A declined suggestion only marks where the camera goes; a taken one becomes the destination.
        val suggested = LatLng(35.7250, 51.2756)
        assertTrue(screen.onResultProvided(Unit, DraneRelResult(suggested, accepted = false)))
        assertEquals(R.id.select_new_destination_view, nav.currentDestination?.id)
        assertTrue(screen.onResultProvided(Unit, DraneRelResult(suggested, accepted = true)))
        assertEquals(R.id.ride_preview_view, nav.currentDestination?.id)
        assertEquals(listOf(suggested), screen.homeViewModel.currentState.destinations.map { it.position })
    }
}
