package app.socket.contract

import taxi.tapsi.socket.core.SocketAgent

/**
 * Describes this device and app to the socket server.
 */
interface SocketAgentProvider {
    fun createSocketAgent(): SocketAgent
}
