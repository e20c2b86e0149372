package taxi.tap30.passenger.feature.home

import android.app.Application
import android.os.Looper
import app.credit2.CreditDataStore
import app.res.SmartLocationApi
import app.res.SmartLocationRepositoryImp
import app.resources13.SearchApi2
import app.resources13.SearchRepositoryImpl
import app.search2.PreselectedFromSearch
import appconfig.AppConfigDataStore
import backend.StandInBackend
import backend.api
import backend.signIn
import bnpl.BnplBlockerReminder
import com.zalrerex.cartographer.LatLng
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import location2.ConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import origin.OriginCars
import state.ActionState
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.domain.entity.Coordinates
import java.lang.reflect.Proxy

/**
 * Runs under Robolectric with a bare Application, so none of the app's own startup code runs and
 * every dependency is passed in by hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelDraneRelTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and tearDown
     * closes it.
     */
    private val backend = StandInBackend.start()

    @After
    fun tearDown() = backend.close()

    /**
     * Builds a java.lang.reflect.Proxy for the interface T in which every call returns null, which
     * means T must be an interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Answers only defaultLocation, with (35.70, 51.40), the same point the first lookup uses as
     * its origin; any other method returns null.
     */
    private val tehran = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigStore::class.java)) { _, method, _ ->
        if (method.name == "defaultLocation") Coordinates(35.70, 51.40) else null
    } as ConfigStore

    /**
     * The UI dispatcher is Main, which under Robolectric runs on the main looper that
     * suggestionFor idles by hand; the io and bg dispatchers both map to the real IO pool.
     */
    private val dispatchers = object : CoroutineDispatcherProvider {
        override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Main
        override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
        override fun bgDispatcher(): CoroutineDispatcher = Dispatchers.IO
    }

    /** The suggestion HomeViewModel holds for the origin once its lookup has finished. */
    private fun HomeViewModel.suggestionFor(origin: LatLng): ActionState.RedeemSuccess<LatLng, SmartLocation?> {
        // Triggers the lookup, then polls the main looper for up to 10 s until draneRelLiveData
        // holds a RedeemSuccess.
        selectOrigin(origin, originFromSuggestion = false, skipPreviewRefresh = true, isExplicitSet = true)
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Idling runs the Main-dispatched work that posts results to the LiveData; without it
            // the value would never change inside this loop.
            shadowOf(Looper.getMainLooper()).idle()
            // Any other state, such as one still in progress, fails the safe cast to null, so the
            // loop keeps polling.
            @Suppress("UNCHECKED_CAST")
            (draneRelLiveData.value as? ActionState.RedeemSuccess<LatLng, SmartLocation?>)?.let { return it }
            // Gives the IO threads time to make their server calls between polls.
            Thread.sleep(20)
        }
        // Fails the test once the 10 s deadline passes without a result.
        error("no suggestion came for $origin")
    }

    @Test
    fun theDestinationTakenMostIsSuggestedFromAnotherOriginButNotFromItself() {
        val stadium = backend.addPlace("Azadi Stadium", "Sport complex", 35.7250, 51.2756)
        val tower = backend.addPlace("Milad Tower", "Hemmat highway", 35.7448, 51.3753)
        val token = backend.signIn("09120000008")
        val search = SearchRepositoryImpl(backend.api(token, SearchApi2::class.java))
        runBlocking {
            // Approves the stadium twice and the tower once, so the stadium is this account's
            // most-taken destination, with 2 approvals against 1.
            for (place in listOf(stadium, tower, stadium)) {
                search.approveSearch(PreselectedFromSearch(place.id, Coordinates(place.latitude, place.longitude)))
            }
        }
        // A single appConfig proxy is shared by the view model, OriginCars and
        // BnplBlockerReminder.
        val appConfig = unused<AppConfigDataStore>()
        val home = HomeViewModel(
            SmartLocationRepositoryImp(backend.api(token, SmartLocationApi::class.java)),
            unused(), appConfig, RuntimeEnvironment.getApplication(), OriginCars(unused(), appConfig),
            unused(), tehran, dispatchers, unused(), search, BnplBlockerReminder(appConfig, unused<CreditDataStore>())
        )

        // From the default origin, the stadium wins on approval count, and the input echoes the
        // requested origin.
        val fromHome = home.suggestionFor(LatLng(35.70, 51.40))
        assertEquals(LatLng(35.70, 51.40), fromHome.input)
        assertEquals("Azadi Stadium", fromHome.result?.title)

        // Runs between the two lookups, on the same view model.
        home.shownDraneRel()
        // The origin is now the stadium's own coordinates, so the stadium is not offered and the
        // tower, with its single approval, is suggested instead.
        assertEquals("Milad Tower", home.suggestionFor(LatLng(35.7250, 51.2756)).result?.title)

        // Same search repository, which is still tied to the first token, but the smart-location
        // API is signed in as a new account.
        val alone = HomeViewModel(
            SmartLocationRepositoryImp(backend.api(backend.signIn("09120000009"), SmartLocationApi::class.java)),
            unused(), appConfig, RuntimeEnvironment.getApplication(), OriginCars(unused(), appConfig),
            unused(), tehran, dispatchers, unused(), search, BnplBlockerReminder(appConfig, unused<CreditDataStore>())
        )
        // The second account has no history, so the result is null; the suggestion therefore
        // follows the account behind the smart-location API.
        assertNull(alone.suggestionFor(LatLng(35.70, 51.40)).result)
    }
}
