/*
 * Pairs a SocketEvent with its JSONObject payload.
 */
package taxi.tapsi.socket.core

import androidx.annotation.Keep
import org.json.JSONObject

@Keep
data class SocketEventData(
    val event: SocketEvent,
    val data: JSONObject
)
