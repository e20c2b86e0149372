package app.socket.client

import io.socket.client.IO

/**
 * Builds a socket client for an address and its options.
 */
interface SocketClientFactory {
    fun createSocket(url: String, ioOptions: IO.Options): SocketClient
}
