package taxi.tapsi.socket.core

/**
 * An event the app sends up to the socket server, on the channel named [eventName].
 */
interface SocketUpwardEvent {
    val eventName: String
}
