/*
 * Lists socket events, each with a channel name and version, plus fixed channel names for ack,
 * connect, error and disconnect.
 */
package taxi.tapsi.socket.core

import androidx.annotation.Keep

@Keep
enum class SocketEvent(val eventName: String, val eventVersion: String) {
    Ping("v1/ping", "v1"),
    ChatEvent("v1/chat", "v1"),
    ShowUp("ride/notification/showUpTime", "v1"),
    Unknown("unknown", "v1");

    companion object {
        const val AckChannelName = "v1/ack"
        const val ConnectEventChannel = "connect"
        const val ServerErrorChannel = "v1/error"
        const val DisconnectEventChannel = "disconnect"
        const val ServerDisconnectReason = "io server disconnect"
        /**
         * Maps each eventName to its eventVersion, such as "v1/ping" to "v1", including "unknown".
         */
        val versionMapping: Map<String, String> = values().associate { it.eventName to it.eventVersion }
    }
}
