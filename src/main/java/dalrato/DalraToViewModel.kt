/*
 * Decides whether a ride suggestion is shown on the map. Once the app config reports the feature
 * enabled, it fetches the suggestion, follows map movement and keeps a hidden flag in state. Map
 * movements, the fetch result and origin-page changes all lead into updateSuggestionVisibility,
 * which reads currentLocation and the current state. That check does nothing until a map movement
 * has set currentLocation.
 */
package dalrato

import app.map.DistanceCalculator
import app.map2.MapDataStore
import app.remote.AppConfigService
import app.evvomex.DalraToInfo
import com.zalrerex.cartographer.LatLng
import usecase.RideSuggestingRequestUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatcher.CoroutineDispatcherProvider
import resource.Idle
import resource.Resource
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.toLatLng
import viewmodel.base.StatefulViewModel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

class DalraToViewModel(
    private val rideSuggestingRequestUseCase: RideSuggestingRequestUseCase,
    private val appRepository: AppConfigService,
    private val requestMapDataStore: MapDataStore,
    private val getLocationsDistance: DistanceCalculator,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    StatefulViewModel<DalraToViewModel.State>(
        State(),
        coroutineDispatcherProvider
    ) {

    /**
     * Last debounced map center. It stays null until the map first moves, and while it is null
     * visibility checks do nothing.
     */
    private var currentLocation: LatLng? = null

    init {
        launch {
            // A null dalraTo counts as disabled. take(1) runs the three setup steps once, on the
            // first enabled config only.
            appRepository.appConfigData().consumeAsFlow()
                .filter { it.dalraTo?.enabled ?: false }
                .take(1)
                .collect {
                    updateDalraToState()
                    updateLocationChanging()
                    getDalraToInfo()
                }
        }
    }

    fun getDalraToInfo() {
        launch {
            withContext(ioDispatcher()) {
                // runCatching turns an exception from the use case into a failed Result, so
                // handleDalraToResult can print it instead of it propagating.
                handleDalraToResult(
                    runCatching { rideSuggestingRequestUseCase.execute() }
                )
            }
        }
    }

    private fun updateLocationChanging() {
        launch {
            withContext(ioDispatcher()) {
                // debounce(20L) drops a movement that is followed within 20 ms by another, so
                // visibility is recomputed only after the map pauses.
                requestMapDataStore.mapMovementFlow().debounce(20L).collect {
                    currentLocation = it
                    updateSuggestionVisibility()
                }
            }
        }
    }

    // Hides the suggestion once the map center is more than 5 units away from the suggested origin.
    private fun updateSuggestionVisibility() {
        currentLocation?.let {
            // With no suggestion origin, or while the origin is being edited, the elvis branch
            // hides the suggestion. With a distance of 3f it is shown; with 7f it is hidden.
            currentState.dalraTo?.origin?.location?.toLatLng()
                ?.takeIf { currentState.isEditingTheOrigin.not() }
                ?.let { suggestionLocation ->
                    applyState {
                        copy(
                            dalraToIsHidden = getLocationsDistance.execute(
                                suggestionLocation,
                                it
                            ) > 5f
                        )
                    }
                }
                ?: run { applyState { copy(dalraToIsHidden = true) } }
        }
    }

    private fun updateDalraToState() {
        launch {
            withContext(ioDispatcher()) {
                // This step can only hide the suggestion; it never clears the flag.
                if (currentState.isEditingTheOrigin) {
                    applyState { copy(dalraToIsHidden = true) }
                }
            }
        }
    }

    private fun handleDalraToResult(it: Result<DalraToInfo?>) {
        if (it.isSuccess) {
            // A successful null result leaves the state unchanged.
            it.getOrNull()?.let { info ->
                applyState { copy(dalraTo = info) }
                updateSuggestionVisibility()
            }
        }

        it.exceptionOrNull()?.printStackTrace()
    }

    fun onOriginPageOpened(editingState: Boolean) {
        // Opening the page hides the suggestion at once. Closing it clears the flag, and the
        // following check may hide it again by distance.
        applyState { copy(isEditingTheOrigin = editingState, dalraToIsHidden = editingState) }
        updateSuggestionVisibility()
    }

    /**
     * dalraToIsHidden starts true, so nothing is shown until a suggestion and a map position
     * exist.
     */
    data class State(
        val dalraTo: DalraToInfo? = null,
        val ride: Resource<Ride> = Idle,
        val isEditingTheOrigin: Boolean = false,
        val dalraToIsHidden: Boolean = true
    )
}
