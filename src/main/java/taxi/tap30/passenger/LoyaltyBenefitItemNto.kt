/*
 * Gson-mapped loyalty tier entry: the tier type from "type" and hints from "hints".
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.TierType

@Keep
data class LoyaltyBenefitItemNto(
    @SerializedName("type")

    val type: TierType,
    @SerializedName("hints")

    val hints: List<String>,
)
