/*
 * Keeps the destination bottom sheet's state and fills its favorites list from the favorite data
 * store once the view model is created. onCreate starts a coroutine that collects the store's
 * favorites flow on the IO dispatcher. For each emission it keeps only FAVORITE-typed locations,
 * maps each one into an EvvoMexFavorite and writes the result into State.favorites through
 * applyState.
 */
package app.ride.analytics

import app.api.ThrowableErrorParser
import dispatcher.CoroutineDispatcherProvider
import datastore.FavoriteDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Idle
import resource.Resource
import evvomex.EvvoMexFetcher
import taxi.tap30.SmartLocationType
import taxi.tap30.SuggestedLocation
import taxi.tap30.api.EvvoMexFavorite
import taxi.tap30.api.toCoordinatesDto
import taxi.tap30.passenger.ride.request.smart_preview.EvvoMexScreen
import viewmodel.base.StatefulViewModel

class DestinationBottomSheetViewModel(
    getEvvoMexUseCase: EvvoMexFetcher,
    private val getFavorites: FavoriteDataStore,
    private val errorParser: ThrowableErrorParser,
    dispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<DestinationBottomSheetViewModel.State>(State(), dispatcherProvider) {

    /**
     * Starts with previews Idle and with empty favorites and origin suggestions until emissions
     * arrive.
     */
    data class State (
        val smartPreviews: Resource<List<EvvoMex>> = Idle,
        val favorites: List<EvvoMexFavorite> = emptyList(),
        val originSuggestions: List<SuggestedLocation> = emptyList()
    )

    val evvoMexState = MutableStateFlow<EvvoMexScreen.ScreenMode?>(null)

    override fun onCreate() {
        super.onCreate()
        launch {
            withContext(ioDispatcher()) {
                // runCatching wraps the whole collect, so an exception from the flow or the
                // mapping ends collection and is discarded instead of being rethrown.
                runCatching {
                    getFavorites.favorites().collect {
                        applyState {
                            // Each emission replaces the whole favorites list rather than adding
                            // to it; the location id is stored as its string form.
                            copy(favorites = it.filter { smartLocation ->
                                smartLocation.type == SmartLocationType.FAVORITE
                            }.map { smartLocation ->
                                EvvoMexFavorite(
                                    smartLocation.place.location.toCoordinatesDto(),
                                    smartLocation.place.shortAddress,
                                    smartLocation.title,
                                    smartLocation.icon.url,
                                    smartLocation.id.toString()
                                )
                            })
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val locationTimeout = 5_000L
    }
}
