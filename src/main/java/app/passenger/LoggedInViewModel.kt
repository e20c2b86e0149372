/*
 * Holds the user's status and the auth navigation destination as state, seeded from the store's
 * current status and the next-step provider. onCreate starts two coroutines that each collect
 * userAuthStatusStream on the IO dispatcher. One copies every emitted status into state. The other
 * runs the logout use case whenever the status becomes SignedOut.
 */
package app.passenger

import app.user.UserStatusStore
import app.user2.LogoutUseCase
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import architecture.StatefulViewModelBase
import dispatcher.CoroutineDispatcherProvider
import resource.Resource
import resource.Success
import taxi.tap30.core.usecase.EntryPoint
import taxi.tap30.core.usecase.UserStatus
import app.navigation.NextStepProvider

class LoggedInViewModel(
    getAuthNavigationDestination: NextStepProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val userDataStore: UserStatusStore,
    private val deleteAccount: LogoutUseCase
) : StatefulViewModelBase<LoggedInViewModel.State>(
    initialState = State(
        userStatus = Success(userDataStore.currentUserStatus),
        authNavigationDestination = getAuthNavigationDestination.nextStep
    ),
    dispatcherProvider = coroutineDispatcherProvider
) {

    override fun onCreate() {
        super.onCreate()

        launch {
            withContext(ioDispatcher()) {
                userDataStore.userAuthStatusStream
                    .collect {
                        // applyState runs inside the IO context here, and each emission replaces
                        // only userStatus.
                        applyState {
                            copy(userStatus = Success(it))
                        }
                    }
            }
        }

        launch {
            withContext(ioDispatcher()) {
                // Only this collector is wrapped. A failure in the stream or in execute ends it
                // and is printed instead of propagating.
                runCatching {
                    userDataStore.userAuthStatusStream
                        .filter { it == UserStatus.SignedOut }
                        .collect {
                            // Runs for every SignedOut emission, not just the first.
                            deleteAccount.execute()
                        }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }

    }

    data class State(
        val userStatus: Resource<UserStatus>,
        val authNavigationDestination: EntryPoint
    )
}
