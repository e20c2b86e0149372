/*
 * Groups the suggested charge amounts, the current Tip and its TipCurrency into one serializable
 * value.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TippingInfo(
    val suggestedCharges: List<Int>,
    val tip: Tip,
    val currency: TipCurrency,
) :
    Serializable
