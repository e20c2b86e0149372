/*
 * A title with an ordered list of rule strings, Serializable.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ServiceGuideNto(
    val title: String,
    val rules: List<String>
) : Serializable
