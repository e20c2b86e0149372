/*
 * Runs SearchMapViewModel against the HTTP backend started by StandInBackend, through a real
 * SearchRepositoryImpl over a SearchApi2 made by backend.api. IO and background work run on real
 * threads, so each check polls with await, which idles the main looper between tries for up to ten
 * seconds. The first test adds three places and types a query. It checks that the matches come
 * nearest first from the camera, then passes the chosen result to HomeSearchFeedbackViewModel and
 * waits for the backend to record it. The second test uses a token the backend refuses and checks
 * that the failure title comes from the test's error parser.
 */
package app.resources13

import android.app.Application
import android.os.Looper
import app.api.ThrowableErrorParser
import app.map.LocationCache
import app.mapper.toCoordinates
import app.search.FavoriteLocationSearchUseCase
import app.search.SearchQueryCoroutineUseCase
import app.search.SearchResultDistanceUpdateUseCase
import app.search.SearchSelectFeedbackEnqueuer
import app.search2.PreselectedFromSearch
import app.search2.SearchResultItem
import backend.StandInBackend
import backend.api
import backend.signIn
import datastore.FavoriteDataStore
import dispatcher.CoroutineDispatcherProvider
import home.search.feedback.HomeSearchFeedbackViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import location2.ConfigStore
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resource.Failure
import resource.Success
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.domain.entity.Coordinates
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchMapViewModelTest {

    private val backend = StandInBackend.start()

    @After
    fun tearDown() = backend.close()

    /**
     * Polls every 20 ms, idling the main looper first so that posted state updates land. It
     * returns the first non-null value, or throws and fails the test after ten seconds.
     */
    private fun <T : Any> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        error("nothing came in time")
    }

    /**
     * UI work is Unconfined, but search requests run on IO threads, which is why results are
     * polled rather than read at once.
     */
    private val dispatchers = object : CoroutineDispatcherProvider {
        override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
        override fun bgDispatcher(): CoroutineDispatcher = Dispatchers.IO
    }

    /** The destination screen's search view model, as SearchModule builds it, against the stand-in server. */
    private fun viewModel(api: SearchApi2, camera: Coordinates): SearchMapViewModel {
        val loader = javaClass.classLoader
        // Every call on this ConfigStore answers null.
        val noFix = Proxy.newProxyInstance(loader, arrayOf(ConfigStore::class.java)) { _, _, _ -> null } as ConfigStore
        // Only lastLocationFromSharedPref answers, with the camera position; the query use case
        // and the view model share this cache.
        val lastLocation = Proxy.newProxyInstance(loader, arrayOf(LocationCache::class.java)) { _, method, _ ->
            if (method.name == "lastLocationFromSharedPref") camera else null
        } as LocationCache
        // Favorites start empty and live in a MutableStateFlow, so a list passed to
        // updateFavorites is what the next reader of favorites() sees.
        val favorites = object : FavoriteDataStore {
            val flow = MutableStateFlow(emptyList<SmartLocation>())
            override fun favorites() = flow
            override fun updateFavorites(items: List<SmartLocation>) { flow.value = items }
        }
        return SearchMapViewModel(
            false, true, camera,
            SearchQueryCoroutineUseCase(lastLocation, SearchRepositoryImpl(api), SearchResultDistanceUpdateUseCase(noFix)),
            SearchSelectFeedbackEnqueuer(RuntimeEnvironment.getApplication()),
            object : ThrowableErrorParser { override fun parse(th: Throwable) = "failed: ${th.message}" },
            favorites, lastLocation, FavoriteLocationSearchUseCase(favorites), dispatchers
        )
    }

    /**
     * Gives the list only when the search state is Success; a loading or failed state yields null,
     * which keeps await polling.
     */
    private fun SearchMapViewModel.results() = (currentState.searchResultItemLocations as? Success<List<SearchResultItem>>)?.data

    @Test
    fun aTypedQueryListsMatchingPlacesNearestFirstAndTheTakenResultIsApproved() {
        // Two places match "azadi". From the camera at 35.72, 51.28 the stadium (35.7250, 51.2756)
        // is about 0.005 degrees away in each axis, while the tower (35.6997, 51.3380) is about
        // 0.02 and 0.058 away, so the stadium is expected first.
        backend.addPlace("Azadi Tower", "Azadi Square", 35.6997, 51.3380)
        val stadium = backend.addPlace("Azadi Stadium", "Sport complex", 35.7250, 51.2756)
        backend.addPlace("Milad Tower", "Hemmat highway", 35.7448, 51.3753)
        // signIn gives a token for the number, and api builds a SearchApi2 client that sends it.
        val api = backend.api(backend.signIn("09120000007"), SearchApi2::class.java)
        val search = viewModel(api, Coordinates(35.72, 51.28))

        search.onSearchTextChanged("azadi", Coordinates(35.72, 51.28))
        val found = await { search.results() }
        assertEquals(listOf("Azadi Stadium", "Azadi Tower"), found.map { it.title })
        assertEquals("azadi", search.currentState.searchQuery)

        // Taking a search result as destination: the screen hands it to the search feedback view model.
        val taken = found.first()
        // The feedback view model gets its own repository over the same api; the backend keeps
        // each approved search under the place id with its coordinates.
        HomeSearchFeedbackViewModel(SearchRepositoryImpl(api))
            .suggestionSelected(PreselectedFromSearch(taken.id.id, taken.location.toCoordinates()))
        // The coordinates are compared with a tolerance of 1e-4.
        assertArrayEquals(doubleArrayOf(35.7250, 51.2756), await { backend.approvedSearches[stadium.id] }, 1e-4)
    }

    @Test
    fun aSearchTheServerRefusesShowsTheParsedError() {
        backend.addPlace("Azadi Tower", "Azadi Square", 35.6997, 51.3380)
        // This token did not come from signIn, so the backend refuses the search.
        val search = viewModel(backend.api("not-a-token", SearchApi2::class.java), Coordinates(35.70, 51.33))

        search.onSearchTextChanged("azadi", Coordinates(35.70, 51.33))
        val failure = await { search.currentState.searchResultItemLocations as? Failure }
        // The "failed: " prefix shows the server error went through the test's
        // ThrowableErrorParser.
        assertEquals(true, failure.title?.startsWith("failed: "))
    }
}
