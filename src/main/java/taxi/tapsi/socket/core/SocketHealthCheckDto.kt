/*
 * Carries a single Long timestamp for a health check.
 */
package taxi.tapsi.socket.core

import androidx.annotation.Keep

@Keep
data class SocketHealthCheckDto(
    val timestamp: Long
)
