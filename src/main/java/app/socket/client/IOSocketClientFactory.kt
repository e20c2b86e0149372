/*
 * Implements SocketClientFactory by building a new IOSocketClient for each call, passing the
 * caller's url and options with the shared ack factory, Gson and dispatcher provider.
 */
package app.socket.client

import dispatcher.CoroutineDispatcherProvider
import io.socket.client.IO
import com.google.gson.Gson

class IOSocketClientFactory(
    private val socketIOFactory: SocketIoFactory,
    private val socketAckFactory: SocketAckFactory,
    private val gson: Gson,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : SocketClientFactory {
    override fun createSocket(url: String, ioOptions: IO.Options): SocketClient {
        return IOSocketClient(
            url, ioOptions, socketIOFactory, socketAckFactory, gson, coroutineDispatcherProvider
        )
    }
}
