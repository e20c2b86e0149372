/*
 * Keeps the FCM token in view state. onCreate starts a coroutine that runs only when a current
 * user status exists and is past init. That coroutine collects each token the data store emits,
 * runs the send use case on the IO dispatcher, then stores the token as Success.
 */
package app.res

import app.crash.AppDataStore
import resource.Idle
import resource.Resource
import resource.Success
import app.ride.observers.RideSource
import app.user.UserStatusStore
import app.user2.SendFcmTokenUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.RideStatus
import viewmodel.base.StatefulViewModel

class AppViewModel(
    private val sendFCMToken: SendFcmTokenUseCase,
    private val appDataStore: AppDataStore,
    private val userDataStore: UserStatusStore,
    private val getRideUseCase: RideSource
) :
    StatefulViewModel<AppViewModel.State>(
        State()
    ) {
    data class State(
        val token: Resource<String> = Idle,
        val canRequestRide: Boolean = true
    )

    /**
     * True when there is no ride or no status, or when the status is FINISHED or CANCELED; any
     * other status gives false.
     */
    fun canRequestRide() = getRideUseCase.ride.value?.status?.let {
        it == RideStatus.FINISHED || it == RideStatus.CANCELED
    } ?: true

    fun observeToAppDataStore() = launch {
        userDataStore.getCurrentUserStatus()?.takeIf { it.isPastInit }?.also {
            appDataStore.observeFCMToken().collect { token ->
                withContext(ioDispatcher()) {
                    // A failed send is caught and only printed, so collecting continues and the
                    // token is still stored below.
                    runCatching {
                        sendFCMToken.coroutine(Unit)
                    }
                }.let { result ->
                    result.exceptionOrNull()?.printStackTrace()
                }
                applyState {
                    currentState.copy(
                        token = Success(token)
                    )
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeToAppDataStore()
    }
}
