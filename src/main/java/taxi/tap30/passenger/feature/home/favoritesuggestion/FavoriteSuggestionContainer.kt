/*
 * Opens the favorite-suggestion screen when the view model reports a suggested location. The
 * fragment's lifecycle delivers ON_START to `created`, which subscribes to
 * `FavoriteSuggestionViewModel` state through the current view lifecycle owner. `observedOwner`
 * records that owner, so each owner is subscribed only once. On a loaded `SuggestedLocation`, it
 * navigates with that location and then calls `favoriteSuggestionShown`.
 */
package taxi.tap30.passenger.feature.home.favoritesuggestion

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.findNavController
import com.zalrerex.cartographer.LatLng
import home.favoritesuggestion.FavoriteSuggestionViewModel
import app.navigation5.FavoriteSuggestionScreenArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.R
import app.res.SuggestionState

class FavoriteSuggestionContainer constructor(private val fragment: Fragment) : LifecycleObserver {

    /**
     * The view model is resolved lazily, on the first read of `viewModel`, which happens at the
     * first ON_START.
     */
    private val viewModelLazy = fragment.viewModel<FavoriteSuggestionViewModel>()

    private val viewModel: FavoriteSuggestionViewModel
        get() = viewModelLazy.value

    /**
     * Holds the view owner already subscribed; null until the first start.
     */
    private var observedOwner: LifecycleOwner? = null

    private fun openFavoriteSuggestion(lng: LatLng) {
        fragment.findNavController().navigate(
                R.id.action_open_favorite_suggestion,
                                                     FavoriteSuggestionScreenArgs(lng).toBundle()
                                             )
    }

    /**
     * Runs on every start, and registers an observer once per view lifecycle owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        val owner = fragment.viewLifecycleOwner
        // ON_START fires on every return to the foreground, and a new owner appears only when the
        // view is recreated. Without this identity check, each start would add another observer
        // and could navigate several times for one state.
        if (owner === observedOwner) return
        observedOwner = owner
        viewModel.observe(owner) { currentState ->
            currentState.favoriteSuggestionStatus.onLoad {
                if (it is SuggestionState.SuggestedLocation) {
                    openFavoriteSuggestion(it.location)
                    // Runs only after `navigate` returns, and only for the `SuggestedLocation`
                    // case.
                    viewModel.favoriteSuggestionShown()
                }
            }
        }
    }
}
