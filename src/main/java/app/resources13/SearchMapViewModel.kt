/*
 * Runs a place search for a map screen. Typed queries with their coordinates, and camera-location
 * requests, are merged into one stream that fetches results and publishes Loading, Success or
 * Failure into the view-model state. Results fetched without a query are cached together with
 * their coordinates, so a later query-less request at the same coordinates reuses them instead of
 * searching again. Separately, every change of the search text, and every update of the favorites
 * store, refilters the favorites list with the current text. An integer LiveData tracks which
 * search mode the view is in, and selected results are handed to a feedback enqueuer.
 */
package app.resources13

import androidx.lifecycle.MutableLiveData
import app.api.ThrowableErrorParser
import architecture.StatefulViewModelBase
import dispatcher.CoroutineDispatcherProvider
import datastore.FavoriteDataStore
import app.favorite2.FavoriteItem
import app.favorite2.mapToFavorites
import resource.Failure
import resource.Loading
import resource.Success
import app.map.LocationCache
import app.search.FavoriteLocationSearchUseCase
import app.search.SearchQueryUseCase
import app.search.SearchSelectFeedbackEnqueuer
import app.search2.SearchMapState
import app.search2.SearchResultItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

class SearchMapViewModel(
    private val emitInitialLocation: Boolean = true,
    private val useNewApi: Boolean,
    private val cameraLocation: Coordinates,
    private val searchQueryCoroutineUseCase: SearchQueryUseCase,
    private val searchSelectFeedbackUseCase: SearchSelectFeedbackEnqueuer,
    private val errorParser: ThrowableErrorParser,
    private val favoriteDataStore: FavoriteDataStore,
    private val locationProvider: LocationCache,
    private val filterFavoriteUseCase: FavoriteLocationSearchUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    StatefulViewModelBase<SearchMapState>(SearchMapState(), coroutineDispatcherProvider) {
    /**
     * A pair with no query and the camera coordinates; emitting it asks for the default,
     * query-less results around the camera.
     */
    private val cameraState = null to cameraLocation

    companion object {

        /**
         * Milliseconds to wait, after a non-blank query stops changing, before searching.
         */
        const val SearchDebounceTime = 600L

        /**
         * Values held by stateOfSearchView; StateSearchNothing is its starting value.
         */
        const val StateSearchDefault = 0
        const val StateSearchOrigin = 1
        const val StateSearchOriginDefault = 2
        const val StateSearchDestination = 3
        const val StateSearchDestinationDefault = 4
        const val StateSearchFavorite = 5
        const val StateSearchNothing = -1

    }


    /**
     * Latest typed query, trimmed and null when blank, paired with coordinates; it starts as null,
     * so filterNotNull keeps the pipeline idle until searchQuery runs.
     */
    private val locationQueryFlow = MutableStateFlow<Pair<String?, Coordinates>?>(null)
    private val searchTextFlow = MutableStateFlow("")


    /**
     * Being a StateFlow, it drops an emit equal to its current value, so emitting cameraState
     * again after it is already set starts no new search.
     */
    private val searchRequestFlow = MutableStateFlow<Pair<String?, Coordinates>?>(null)

    /**
     * The collectors are launched before the initial camera request; the StateFlow keeps that
     * request, so it is still seen even if collection starts later.
     */
    init {
        setupSearchViewIsCreatedFlow()
        setUpFavorites()
        observeFavorites()
        launch {
            if (emitInitialLocation) {
                searchRequestFlow.emit(cameraState)
            }
        }
    }

    /**
     * Each time the favorites store changes, the state's favorites are recomputed by
     * filterFavoriteUseCase with the current search text.
     */
    private fun observeFavorites() {
        launch {
            favoriteDataStore.favorites().collect { list ->
                val favorites = list.mapToFavorites()
                    .filterIsInstance<FavoriteItem.RegularFavorite>()
                applyState {
                    copy(
                        favorites = Success(filterFavoriteUseCase.execute(searchTextFlow.value))
                    )
                }
            }
        }
    }

    /**
     * searchTextFlow starts at an empty string, so the first collection fills favorites for an
     * empty query at once.
     */
    private fun setUpFavorites() {
        launch {
            searchTextFlow.collect { query ->
                val favorites = filterFavoriteUseCase.execute(query)
                applyState {
                    copy(
                        favorites = Success(favorites)
                    )
                }
            }
        }
    }

    /**
     * Read from shared preferences on every access, not stored.
     */
    val location: Coordinates
        get() = locationProvider.lastLocationFromSharedPref()

    private val searchStateLiveData = MutableLiveData(StateSearchNothing)
    var validOriginAddress: Place? = null
    /**
     * Hands out the same MutableLiveData, so callers can write to it as well.
     */
    val stateOfSearchView: MutableLiveData<Int> = searchStateLiveData

    private fun setupSearchViewIsCreatedFlow() {
        launch {
            // The whole search pipeline is collected on the IO dispatcher.
            withContext(ioDispatcher()) {
                val requestFlow = searchRequestFlow
                    .filterNotNull()
                val searchFlow = locationQueryFlow
                    .filterNotNull()
                    .distinctUntilChanged()
                    .debounce { if (it.first.isNullOrBlank()) 0 else SearchDebounceTime }

                // Every request from either source puts the state into Loading before its search
                // starts.
                merge(requestFlow, searchFlow)
                    .onEach { applyState { copy(searchResultItemLocations = Loading) } }
                    .transformLatest { (query, coordinates) ->
                        val searchResult = if (
                            query.isNullOrEmpty() &&
                            lastResults != null &&
                            lastResultsCoordinates == coordinates
                        ) {
                            // Cache hit: there is no query and the coordinates equal those the
                            // cached results were fetched at.
                            Result.success(lastResults!!)
                        } else {
                            runCatching {
                                searchQueryCoroutineUseCase.coroutine(
                                    query,
                                    coordinates,
                                    if (useNewApi) "2" else "1.1"
                                )
                            }.onSuccess { results ->
                                if (query.isNullOrEmpty()) {
                                    // Only query-less successes are cached, together with their
                                    // coordinates.
                                    lastResults = results
                                    lastResultsCoordinates = coordinates
                                }
                            }
                        }
                        emitAll(flowOf(searchResult))
                    }.catch { exception ->
                        if (exception !is CancellationException) {
                            // Cancellation coming out of transformLatest is swallowed; any other
                            // error is rethrown and ends the collection.
                            throw exception
                        }
                    }.collect { searchResult ->
                        searchResult.fold(
                            onSuccess = { results ->
                                // this is default results
                                if (locationQueryFlow.value?.first.isNullOrEmpty() && lastResults == null) {
                                    //cache default results
                                    lastResults = results
                                }
                                applyState {
                                    // Results from either source replace the shown list.
                                    copy(
                                        searchResultItemLocations = Success(
                                            results
                                        )
                                    )
                                }
                            },
                            onFailure = { exception ->
                                if (exception is CancellationException) return@fold
                                exception.printStackTrace()
                                applyState {
                                    // A cancelled search returns early and leaves the state
                                    // unchanged; any other failure stores the exception together
                                    // with the message parsed from it.
                                    copy(
                                        searchResultItemLocations = Failure(
                                            exception,
                                            errorParser.parse(exception)
                                        )
                                    )
                                }
                            }
                        )

                    }

            }
        }
    }

    /**
     * The text reaches both flows before the state's searchQuery is updated.
     */
    fun onSearchTextChanged(searchText: String, coordinates: Coordinates) {
        searchQuery(searchText, coordinates)
        applyState {
            copy(searchQuery = searchText)
        }
    }

    fun searchQuery(query: String?, coordinates: Coordinates) {
        query?.let {
            // A null query leaves the favorites filter text as it was.
            searchTextFlow.value = it
        }
        // For example "  cafe " becomes "cafe", while "   " becomes null, which the pipeline
        // treats as a default request.
        locationQueryFlow.value = query?.trim()?.takeIf { it.isNotBlank() } to coordinates
    }

    /**
     * Emits the camera request again; it has no effect while searchRequestFlow already holds an
     * equal pair.
     */
    fun searchViewIsCreated() {
        launch {
            searchRequestFlow.emit(cameraState)
        }
    }

    /**
     * Holds the latest default results that succeeded, reused only for the coordinates they were
     * fetched at.
     */
    private var lastResults: List<SearchResultItem>? = null
    /**
     * Coordinates the cached results belong to; while it is null, no request can match the cache.
     */
    private var lastResultsCoordinates: Coordinates? = null

    fun updateStateToDefault() {
        searchStateLiveData.value = StateSearchDefault
    }

    fun updateStateToDestinationDefaultState() {
        searchStateLiveData.value = StateSearchDestinationDefault
    }

    fun updateStateToDestinationState() {
        searchStateLiveData.value = StateSearchDestination
    }

    fun updateStateToFavoriteState() {
        searchStateLiveData.value = StateSearchFavorite
    }

    fun updateStateToOriginDefaultState() {
        searchStateLiveData.value = StateSearchOriginDefault
    }


    fun updateStateToOriginState() {
        // Does not replace StateSearchOriginDefault, so the origin default mode is kept.
        if (searchStateLiveData.value != StateSearchOriginDefault)
            searchStateLiveData.value = StateSearchOrigin
    }

    fun userSelectedResult(result: SearchResultItem) {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    // Failures of the feedback call are caught by runCatching and ignored.
                    searchSelectFeedbackUseCase.coroutine(result)
                }
            }
        }

    }

}
