/*
 * Wraps IO.socket so callers get a Socket.IO client for a URL and its options.
 */
package app.socket.client

import io.socket.client.IO
import io.socket.client.Socket

class SocketIoFactory {
    fun create(url: String, ioOptions: IO.Options): Socket {
        return IO.socket(url, ioOptions)
    }
}
