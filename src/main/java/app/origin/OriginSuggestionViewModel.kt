/*
 * Loads origin suggestions as soon as the view model is built. loadSuggestions runs
 * GetOriginSuggestions.execute on the IO dispatcher inside runCatching, then copies a successful
 * list into State; a failure is only printed and leaves the state unchanged.
 */
package app.origin

import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.SuggestedLocation
import viewmodel.base.StatefulViewModel

class OriginSuggestionViewModel(
    private val getOriginSuggestions: GetOriginSuggestions,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    StatefulViewModel<OriginSuggestionViewModel.State>(
        State(),
        coroutineDispatcherProvider
    ) {

    init {
        loadSuggestions()
    }

    fun loadSuggestions() {
        // An empty result keeps the list empty, so a later call fetches again.
        if (currentState.originSuggestions.isNotEmpty()) {
            return
        }

        launch {
            val result = withContext(ioDispatcher()) {
                runCatching { getOriginSuggestions.execute() }
            }

            result.fold(
                onSuccess = {
                    applyState { copy(originSuggestions = it) }
                },
                onFailure = { it.printStackTrace() }
            )
        }
    }

    data class State(
        val originSuggestions: List<SuggestedLocation> = emptyList()
    )
}
