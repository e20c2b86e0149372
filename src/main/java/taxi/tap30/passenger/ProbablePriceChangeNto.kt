/*
 * Serializable pair of a description and a subscription title.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProbablePriceChangeNto(
    val description: String,
    val subscriptionTitle: String
) : Serializable
