package home.favoritesuggestion

import dispatcher.CoroutineDispatcherProvider
import app.res.SuggestionState
import resource.Idle
import resource.Resource
import resource.Success
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.launch
import viewmodel.base.StatefulViewModel

class FavoriteSuggestionViewModel(
    private val consumeFavoriteSuggestion: ConsumeFavoriteSuggestion,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<FavoriteSuggestionViewModel.State>(State(), coroutineDispatcherProvider) {

    data class State(
        val favoriteSuggestionStatus: Resource<out SuggestionState> = Idle
    )

    /**
     * Resetting to Idle after display keeps the same Success from being shown again on
     * re-observation.
     */
    fun favoriteSuggestionShown() {
        applyState { copy(favoriteSuggestionStatus = Idle) }
    }

    fun checkFavoriteSuggestion() {
        // The suggestion is consumed by this call, so a second check yields Idle unless a
        // new one was stored.
        launch {
            val current = consumeFavoriteSuggestion.coroutine(Unit)
            val status = when {
                // A null location maps to Idle rather than an error.
                current != null -> SuggestionState.SuggestedLocation(LatLng(current.latitude, current.longitude))
                else -> SuggestionState.Idle
            }
            applyState { copy(favoriteSuggestionStatus = Success(status)) }
        }
    }

    /**
     * Checks once per creation, so a pending suggestion is consumed when the screen starts.
     */
    override fun onCreate() {
        super.onCreate()

        checkFavoriteSuggestion()
    }
}
