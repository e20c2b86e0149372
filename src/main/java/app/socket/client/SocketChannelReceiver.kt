/*
 * Provides a base for listeners bound to one socket event. After start, messages from that event's
 * channel are collected on a background scope. Each message's params entry is parsed into Dto and
 * passed to onEventReceived. Subclasses supply the event and the handler, and each start call
 * launches another collector.
 */
package app.socket.client

import dispatcher.CoroutineDispatcherProvider
import app.socket.contract.SocketDataParser
import app.socket.contract.SocketMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import taxi.tapsi.socket.core.SocketEvent

abstract class SocketChannelReceiver<Dto>(
    private val dtoClass: Class<Dto>,
    private val socketDataParser: SocketDataParser,
    private val socketMessaging: SocketMessaging,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    abstract val event: SocketEvent

    /**
     * By default, the event name without its version segment is used, so "v2/ride" gives "ride".
     */
    open val parameterName: String
        get() = event.eventName.stripVersionPrefix()

    private val scope = CoroutineScope(coroutineDispatcherProvider.bgDispatcher())

    abstract fun onEventReceived(dto: Dto)

    fun start() {
        scope.launch {
            socketMessaging.getChannelEvents(event).collect {
                // A failure in parsing or in the handler is printed, and collection moves on to
                // the next message.
                try {
                    val data = socketDataParser.parseOptional(jsonObject = it, paramName = parameterName, classOfT = dtoClass)
                    @Suppress("UNCHECKED_CAST")
                    onEventReceived(data as Dto)
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
