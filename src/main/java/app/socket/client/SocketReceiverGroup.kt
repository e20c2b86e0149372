/*
 * Starts every receiver in the given list, in list order, with one call.
 */
package app.socket.client

class SocketReceiverGroup(private val socketListeners: List<SocketChannelReceiver<*>>) {
    fun start() {
        socketListeners.forEach {
            it.start()
        }
    }
}
