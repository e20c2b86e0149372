/*
 * Shows origin suggestions from a shared view model on the map, split into pre-selected (dynamic)
 * entries and the rest (static), each of which a Boolean flow can switch on or off. The view-model
 * observer stores each new list and draws only the kinds whose flags are on. The two collectors
 * redraw their kind from that stored list whenever their flag flow emits. The setters must run
 * before the collecting coroutine starts, because each collect reads its flow field once, and
 * tapping a suggestion with an id sends positive feedback.
 */
package taxi.tap30.passenger.ride.request.map.container

import analytics.log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ride.analytics.DestinationBottomSheetViewModel
import feedback.FeedbackViewModel
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import analytics.clickOriginSuggested
import taxi.tap30.SuggestedLocation
import taxi.tap30.api.SuggestionFeedback

class OriginSuggestionMapContainer(
    fragment: Fragment
) : LocationSuggestionMapContainer(fragment) {

    private val fragment = fragment
    /**
     * Both default to a one-value flow of true, so without a setter call each collect sees true
     * once and then completes.
     */
    private var staticSuggestion: Flow<Boolean> = flowOf(true)
    private var dynamicSuggestion: Flow<Boolean> = flowOf(true)
    private val originSuggestions = MutableStateFlow<List<SuggestedLocation>>(listOf())
    /**
     * These hold the last value seen from each flow; the observer reads them, so both kinds show
     * until a flow emits false.
     */
    private var dynamicEnabled = true
    private var staticEnabled = true

    val originSuggestionFlow: StateFlow<List<SuggestedLocation>>
        get() = originSuggestions

    private val suggestionViewModel: DestinationBottomSheetViewModel by lazy(NONE) {
        fragment.getSharedViewModel<DestinationBottomSheetViewModel>()
    }
    private val feedbackViewModel: FeedbackViewModel by lazy(NONE) {
        fragment.getSharedViewModel<FeedbackViewModel>()
    }

    override fun onCreated() {
        fragment.lifecycleScope.launchWhenCreated {
            // The resulting state flow is not used.
            originSuggestions.map {
                if (it.isEmpty()) null
                else it
            }.stateIn(suggestionViewModel)
            // Dynamic suggestions are the pre-selected ones, static suggestions the rest.
            dynamicSuggestion.collect { refreshOriginSuggestions ->
                dynamicEnabled = refreshOriginSuggestions
                // On true this draws the stored pre-selected entries; on false it passes an empty
                // list.
                mapState.applyOnMap {
                    updateOriginSuggestionsOnMap(
                        if (refreshOriginSuggestions)
                            originSuggestions.value.filter { suggest -> suggest.preSelected == true }
                        else
                            listOf()
                    )
                }
            }
            staticSuggestion.collect { refreshOriginSuggestions ->
                staticEnabled = refreshOriginSuggestions
                mapState.applyOnMap {
                    updateOriginSuggestionsOnMap(
                        if (refreshOriginSuggestions)
                            originSuggestions.value.filter { suggest -> suggest.preSelected == false }
                        else
                            listOf()
                    )
                }
            }
        }


        suggestionViewModel.observe(
            fragment.viewLifecycleOwner
        ) { state ->
            mapState.applyOnMap {
                // The list is stored so that a later flag emission filters the latest list rather
                // than an older one.
                originSuggestions.value = state.originSuggestions
                // Example: entries A (preSelected true), B (false) and C (null) with dynamic on
                // and static off draw only A; an entry whose preSelected is null matches neither
                // test and is never drawn.
                updateOriginSuggestionsOnMap(
                    state.originSuggestions.filter { suggest ->
                        (suggest.preSelected == true && dynamicEnabled) ||
                            (suggest.preSelected == false && staticEnabled)
                    }
                )
            }
        }
    }

    override fun onLocationSelected(
        suggestedLocation: SuggestedLocation
    ) {
        // Without an id nothing is logged and no feedback is sent.
        val suggestedId = suggestedLocation.id ?: return
        log(clickOriginSuggested)
        feedbackViewModel.feedbackOccurs(
            SuggestionFeedback(
                suggestedId,
                SuggestionFeedback.UserFeedback.YES,
                SuggestionFeedback.FeedbackType.GENERAL_ORIGIN_SUGGESTION
            )
        )
    }

    fun setEnableDynamicController(dynamicSuggestion: Flow<Boolean>) {
        this.dynamicSuggestion = dynamicSuggestion
    }

    fun setEnableStaticController(staticSuggestion: Flow<Boolean>) {
        this.staticSuggestion = staticSuggestion
    }
}
