/*
 * Links chat socket events to notification actions. On start it collects chat channel events,
 * reads params.chat from each into an action and hands new messages to the processing use case.
 * Reply and seen both hide notifications first, then run their repository steps inside
 * runCatching, so their failures are dropped.
 */
package app.chat.notification

import chat.mapping.toChatMessage
import chat.usecase.ClearChatMessagesUseCase
import chat.usecase.ProcessNewMessagesUseCase
import com.google.gson.Gson
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.core2.BaseLifecycleController
import app.socket.contract.SocketDataParser
import app.socket.contract.SocketMessaging
import taxi.tapsi.socket.core.SocketEvent
import taxi.tap30.passenger.feature.ride.chat.ChatSocketEventAction

class ChatSocketService(
    private val socketMessaging: SocketMessaging,
    private val socketDataParser: SocketDataParser,
    private val newChatMessagesReceived: ProcessNewMessagesUseCase,
    private val markAsRead: MarkCurrentRideAsRead,
    private val chatNotificationManager: ChatNotifier,
    private val postChatMessage: PostChatMessageInLastRide,
    private val clearRecentChatMessages: ClearChatMessagesUseCase,
    private val gson: Gson,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseLifecycleController(coroutineDispatcherProvider) {

    fun collectChatEvents() {
        launch {
            // A failing event stream ends collection quietly, while the inner try stops one bad
            // payload from ending the stream.
            runCatching {
                socketMessaging.getChannelEvents(
                    SocketEvent.ChatEvent
                ).collectLatest { json ->
                    try {
                        val chatEvent = parseAsAction(
                            gson = gson,
                            jsonObject = json.getJSONObject("params")
                                .getJSONObject("chat"),
                        )
                        // A null parse result skips the event.
                        when (val action = chatEvent ?: return@collectLatest) {
                            is ChatSocketEventAction.NewMessageReceived -> {
                                val message = action.message.toChatMessage()
                                // toChatMessage may yield null, and that message is dropped;
                                // otherwise it is sent as a one-item list.
                                message?.let { newChatMessagesReceived.execute(messages = listOf(it)) }
                            }
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            }
        }
    }

    override fun create() {
        super.create()
        start()
    }

    /**
     * Every onStart launches another collector, and onStop does nothing, so nothing here cancels
     * earlier ones.
     */
    override fun onStart() {
        collectChatEvents()
    }

    fun replyMessage(text: String) {
        launch {
            // Notifications are hidden even if the later steps fail.
            chatNotificationManager.hideNotifications()
            runCatching {
                // Steps run in order; if posting throws, clearing and marking as read are skipped.
                postChatMessage.execute(content = text)
                clearRecentChatMessages.execute()
                markAsRead.execute()
            }
        }
    }

    fun seenMessage() {
        launch {
            chatNotificationManager.hideNotifications()
            runCatching {
                // Unlike replyMessage, this marks the ride as read before clearing messages.
                markAsRead.execute()
                clearRecentChatMessages.execute()
            }
        }
    }

    override fun onStop() = Unit

    companion object
}
