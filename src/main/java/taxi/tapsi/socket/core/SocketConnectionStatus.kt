package taxi.tapsi.socket.core

/**
 * Whether the socket should be connected now.
 */
enum class SocketConnectionStatus {
    Connect,
    Disconnect
}
