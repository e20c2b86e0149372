package app.socket.client

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import taxi.tapsi.socket.core.SocketEvent

/**
 * One socket to the server: connect, send, and the payloads it receives per event.
 */
interface SocketClient {
    fun connect()

    fun connected(): Boolean

    fun disconnect()

    fun emit(eventName: String, json: String)

    fun messages(): Flow<Pair<SocketEvent, JSONObject>>
}
