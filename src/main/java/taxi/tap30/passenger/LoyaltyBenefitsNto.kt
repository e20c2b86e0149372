/*
 * Gson-mapped list of per-tier benefit items read from the "tiers" key.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoyaltyBenefitsNto(
    @SerializedName("tiers")

    val tiers: List<LoyaltyBenefitItemNto>
)
