/*
 * Keeps the promotion hints for the UI as a Resource inside State. Construction immediately starts
 * collecting the hint store's promotions flow into that state. A separate call records a hint as
 * seen in the store without touching state.
 */
package app.feature.hints

import app.datastore.HintsStore
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey
import viewmodel.base.StatefulViewModel

class PromotionHintsViewModel(
    private val hintsDataStore: HintsStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<PromotionHintsViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider
) {

    init {
        getHints()
    }

    fun getHints() {
        // Prevents a second load while one is in progress, since State holds Loading until the
        // flow first emits.
        if (currentState.promotions is Loading) return
        launch {
            applyState { copy(promotions = Loading) }
            // Only obtaining the flow runs on the IO dispatcher; collect then runs in the launched
            // coroutine's context.
            withContext(ioDispatcher()) {
                hintsDataStore.promotions()
            }.collect {
                // A null emission becomes an empty list, so Success always carries a list.
                applyState { copy(promotions = Success(it.orEmpty())) }
            }
        }
    }

    fun markHintAsSeen(key: String) {
        launch {
            // Any failure from the store write is caught and dropped, and state is not changed
            // either way.
            runCatching {
                withContext(ioDispatcher()) {
                    hintsDataStore.markTutorialAsSeen(HintKey(key))
                }
            }
        }
    }

    /**
     * Idle is the value only until init calls getHints, which sets Loading.
     */
    data class State(
        val promotions: Resource<List<Hint.GeneralHint>> = Idle
    )
}
