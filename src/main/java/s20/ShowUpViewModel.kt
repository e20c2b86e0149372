/*
 * Records whether the show-up state update has run: constructing the view model at once launches
 * UpdateShowUpState on the IO dispatcher, and when that returns the state moves from Idle to
 * Success.
 */
package s20

import dispatcher.CoroutineDispatcherProvider
import dispatcher.coroutineDispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Idle
import resource.Resource
import resource.Success
import app.ride.feedback.UpdateShowUpState
import viewmodel.base.StatefulViewModel

class ShowUpViewModel(
    private val updateShowUpState: UpdateShowUpState,
    dispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider(),
) : StatefulViewModel<ShowUpViewModel.State>(State(), dispatcherProvider) {

    init {
        updateShowUpDismissState()
    }

    fun updateShowUpDismissState() {
        launch {
            withContext(ioDispatcher()) {
                updateShowUpState.execute()
                // Success is set only after execute returns; if execute throws, this line is
                // skipped and the state stays Idle.
                applyState { copy(showUpStateUpdate = Success(Unit)) }
            }
        }
    }

    data class State(
        val showUpStateUpdate: Resource<Unit> = Idle,
    )
}
