/*
 * Watches the current ride and the unread messages of its chat room, joined with whether the app
 * is in the foreground, and on each joined update either shows a notification for those messages
 * and their ride or hides the chat notifications. All the work runs in one coroutine started in
 * onStart, and onStop adds no teardown of its own.
 */
package app.chat.notification

import app.core2.BaseLifecycleController
import app.ride.observers.RideSource
import chat.usecase.GetUnreadMessagesUseCase
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import state.store.BackgroundStatusDataStore
import state.store.BackgroundStatusDataStore.AppBackgroundState

/**
 * Shows the driver's unread chat messages of the current ride as a notification while the app is
 * in the background, and takes the notification away once they are read or the app is back in
 * front.
 */
class ChatNotificationMicroService(
    private val getUnreadMessagesUseCase: GetUnreadMessagesUseCase,
    private val rideSource: RideSource,
    private val chatNotificationManager: ChatNotifier,
    private val backgroundStatusDataStore: BackgroundStatusDataStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseLifecycleController(coroutineDispatcherProvider) {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onStart() {
        launch {
            // A failure anywhere in the chain is caught and printed, which ends the collection, so
            // the notification stays as it was last set.
            runCatching {
                // New ride values with the same room id do not restart the unread subscription,
                // and flatMapLatest drops the old room's subscription when the id changes.
                rideSource.getRide()
                    .distinctUntilChangedBy { it?.chatConfig?.chatRoomId }
                    .flatMapLatest { ride ->
                        val roomId = ride?.chatConfig?.chatRoomId
                        // No ride or no chat room becomes null, which the collector below treats
                        // as nothing to show.
                        if (ride == null || roomId == null) flowOf(null)
                        else getUnreadMessagesUseCase.execute(roomId).map { ride to it }
                    }
                    .combine(backgroundStatusDataStore.state) { unread, appState -> unread to appState }
                    .collect { (unread, appState) ->
                        val messages = unread?.second.orEmpty()
                        // Example: two unread messages in the background are shown, and the same
                        // two are hidden once the state turns FOREGROUND, because the combine
                        // emits again on the state change.
                        if (unread == null || messages.isEmpty() || appState == AppBackgroundState.FOREGROUND) {
                            chatNotificationManager.hideNotifications()
                        } else {
                            chatNotificationManager.showNotificationForMessages(messages, unread.first)
                        }
                    }
            }.onFailure { it.printStackTrace() }
        }
    }

    override fun onStop() = Unit
}
