package app.socket.contract

import kotlinx.coroutines.flow.Flow
import taxi.tapsi.socket.core.SocketEventData
import taxi.tapsi.socket.core.SocketUpwardEvent

/**
 * The live socket: every event it receives, and a way to send one up.
 */
interface SocketConnection {
    fun events(): Flow<SocketEventData>

    fun send(event: SocketUpwardEvent, payloadString: String): Boolean
}
