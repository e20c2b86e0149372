package app.socket.contract

import kotlinx.coroutines.flow.Flow
import taxi.tapsi.socket.core.SocketConnectionStatus

/**
 * Tells when the socket should be connected and when not.
 */
interface ConnectionStatusProvider {
    suspend fun socketStatusStream(): Flow<SocketConnectionStatus>
}
