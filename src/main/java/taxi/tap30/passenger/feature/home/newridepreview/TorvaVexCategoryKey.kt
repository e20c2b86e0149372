/*
 * Wraps a category key string as an inline value that can be serialized.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import java.io.Serializable

@Keep
@JvmInline
value class TorvaVexCategoryKey(val key: String) : Serializable
