/*
 * Typed wrapper for a service key string, usually compiled down to the bare string.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

@Keep
@JvmInline
value class TorvaVexServiceKey(
    val key: String
) : Serializable
