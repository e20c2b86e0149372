/*
 * Serializable list of seasons; its field has no explicit serialized name.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LoyaltySeasonsNto(
    val seasons: List<SeasonNto>
) : Serializable
