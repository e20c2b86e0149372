package app.socket.contract

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import taxi.tapsi.socket.core.SocketEvent
import taxi.tapsi.socket.core.SocketUpwardEvent

/**
 * The payloads of one socket event, and sending an event up.
 */
interface SocketMessaging {
    fun getChannelEvents(event: SocketEvent): Flow<JSONObject>

    fun send(event: SocketUpwardEvent, payloadString: String): Boolean
}
