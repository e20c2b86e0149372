/*
 * Immutable value type wrapping a single Long timestamp.
 */
package taxi.tapsi.socket.core

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class.
 */
@Keep
internal data class SocketHeatlhCheckDto(
    val timestamp: Long,
)
