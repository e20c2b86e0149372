package app.device

/**
 * The generation of the cellular network the device is on.
 */
enum class TelephonyType {
    TYPE_2G,
    TYPE_3G,
    TYPE_4G,
    TYPE_UNKNOWN
}
