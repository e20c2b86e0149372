/*
 * Fetches pickup suggestions for the destination passed to the constructor. loadSuggestions runs
 * GetPickupSuggestions.execute on the IO dispatcher inside runCatching, then stores a successful
 * list in State; a failure is only printed and leaves the state unchanged.
 */
package app.origin

import com.zalrerex.cartographer.LatLng
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.SuggestedLocation
import viewmodel.base.StatefulViewModel

class PickupSuggestionViewModel(
    destination: LatLng,
    private val getPickupSuggestions: GetPickupSuggestions,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    StatefulViewModel<PickupSuggestionViewModel.State>(
        State(),
        coroutineDispatcherProvider
    ) {

    init {
        loadSuggestions(destination)
    }

    fun loadSuggestions(destination: LatLng) {
        // The guard ignores the destination argument, so once any list is loaded, a call with
        // another destination fetches nothing.
        if (currentState.pickupSuggestions.isNotEmpty()) {
            return
        }

        launch {
            val result = withContext(ioDispatcher()) {
                runCatching { getPickupSuggestions.execute(destination) }
            }

            result.fold(
                onSuccess = {
                    applyState { copy(pickupSuggestions = it) }
                },
                onFailure = { it.printStackTrace() }
            )
        }
    }

    data class State(
        val pickupSuggestions: List<SuggestedLocation> = emptyList()
    )
}
