/*
 * Holds the FAQ badge count for a screen's state. Once created, it watches the user auth status
 * stream, and each emission past init starts a load. The load collects menu notifications and
 * writes each faq badge number into state as Success, or Failure if collecting throws.
 */
package app.passenger

import notification.NotificationDataStore
import resource.Failure
import resource.Idle
import resource.Resource
import resource.Success
import app.user.UserStatusStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.base.StatefulViewModel

class FaqViewModel(
    private val userDataStore: UserStatusStore,
    private val notificationDataStore: NotificationDataStore,
) : StatefulViewModel<FaqViewModel.FaqState>(FaqViewModel.FaqState()) {
    private fun loadFaqCount() = launch {
        // Only a Success stops the load here, so after Idle or Failure a later auth emission tries
        // again.
        if (currentState.faqCount is Success) return@launch // already fetched

        withContext(ioDispatcher()) {
            runCatching {
                // collect suspends for as long as the stream emits, so the count follows every
                // later update.
                notificationDataStore.menuNotifications().collect {
                    applyState {
                        currentState.copy(
                            faqCount = Success(it.faq.badgeNumber),
                        )
                    }
                }
            }
        }.onFailure {
            applyState { currentState.copy(faqCount = Failure(it)) }
            it.printStackTrace()
        }
    }

    private fun observeUserChanges() {
        launch {
            userDataStore.userAuthStatusStream.collect { userAuthStatus ->
                if (userAuthStatus.isPastInit) {
                    loadFaqCount()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeUserChanges()
    }

    /**
     * Stays Idle until the first badge number arrives.
     */
    data class FaqState(val faqCount: Resource<Int> = Idle)
}
