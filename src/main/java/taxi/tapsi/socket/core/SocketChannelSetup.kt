/*
 * Pairs a SocketEvent with the channel name it uses.
 */
package taxi.tapsi.socket.core

import androidx.annotation.Keep

@Keep
data class SocketChannelSetup(
    val event: SocketEvent,
    val channelName: String
)
