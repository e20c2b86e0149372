/*
 * Tracks the selected home page and optional origin and destination screen parameters as one
 * immutable state, starting on origin selection.
 */
package app.res

import architecture.StatefulViewModelBase
import dispatcher.CoroutineDispatcherProvider
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.feature.home.HomeViewModel.HomePage

class OriginSelectViewModel(coroutineDispatcherProvider: CoroutineDispatcherProvider) :
    StatefulViewModelBase<OriginSelectViewModel.State>(
        State(HomePage.OriginSelect),
        coroutineDispatcherProvider
    ) {

    data class State(
        val selectedPage: HomePage,
        val originParams: OriginScreenParams? = null,
        val destination: DestinationScreenParams? = null
    )

    /**
     * Defaults are read from the current state at each call, so omitted parameters keep their
     * present values; passing null clears them.
     */
    fun onPageChanged(
        selectedPage: HomePage,
        originScreenParams: OriginScreenParams? = currentState.originParams,
        destinationScreenParams: DestinationScreenParams? = currentState.destination
    ) {
        applyState {
            State(
                selectedPage = selectedPage,
                originParams = originScreenParams,
                destination = destinationScreenParams
            )
        }
    }

    /**
     * True only on the edit-origin page, not on origin selection.
     */
    fun isInOriginEdit(): Boolean {
        return currentState.selectedPage == HomePage.EditOrigin
    }
}
