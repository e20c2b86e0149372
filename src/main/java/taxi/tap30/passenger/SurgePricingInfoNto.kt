/*
 * Holds the surge pricing title, description, dismiss title and importance flag, while the info
 * link and probable price change may be null.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SurgePricingInfoNto(
    val title: String,
    val description: String,
    val isImportant: Boolean,
    val infoLink: String?,
    val dismissTitle: String,
    val probablePriceChangeNto: ProbablePriceChangeNto?
) : Serializable
