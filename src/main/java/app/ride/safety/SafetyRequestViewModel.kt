/*
 * Exposes one safety request to the UI as a Resource held in state. The request moves from Idle to
 * Loading, then to Success with the returned ActiveSafety or to Failure with the parsed error. The
 * repository call runs on the IO dispatcher inside a coroutine, so callers only invoke
 * requestSafety and observe state.
 */
package app.ride.safety

import app.api.ThrowableErrorParser
import app.callcenter.ApiClient
import app.safety3.SafetyRepository
import app.ride.safety.SafetyRequestViewModel.State
import app.model.PhoneNumber
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import architecture.StatefulViewModelBase
import dispatcher.CoroutineDispatcherProvider
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.passenger.domain.entity.ActiveSafety
import location2.ConfigStore

class SafetyRequestViewModel(
    private val safetyRepository: SafetyRepository,
    private val errorParser: ThrowableErrorParser,
    private val userLocationDataStore: ConfigStore,
    private val callCenterNumberDataStore: ApiClient,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModelBase<State>(
    State(),
    coroutineDispatcherProvider
) {


    data class State(
        val safetyRequest: Resource<ActiveSafety> = Idle
    )

    /**
     * Falls back to a fixed number when the data store returns null.
     */
    fun getCallCenterNumber(): PhoneNumber = callCenterNumberDataStore.getNumber() ?: PhoneNumber("1630")


    fun isGpsEnabled(): Boolean = userLocationDataStore.isGpsEnabled()


    fun requestSafety() {
        /**
         * Loading is applied before the coroutine starts, so observers see it even when the
         * request fails at once.
         */
        applyState { copy(safetyRequest = Loading) }
        launch {
            runCatching {
                withContext(ioDispatcher()) { safetyRepository.requestSafety() }
            }
                .onSuccess { result -> applyState { copy(safetyRequest = Success(result)) } }
                .onFailure { error ->
                    applyState { copy(safetyRequest = Failure(error, errorParser.parse(error))) }
                }
        }
    }
}
