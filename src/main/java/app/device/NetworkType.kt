package app.device

/**
 * The kind of network the device is on now.
 */
enum class NetworkType {
    WIFI,
    CELLULAR,
    UNKNOWN
}
