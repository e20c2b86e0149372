/*
 * Loyalty home payload wrapped by Loyalty.SignedUp, holding a status, optional featured items and
 * the tier list.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only loyaltyClubBanner is a var, so it can be assigned after the object is built.
 */
@Keep
data class LoyaltyHomeSuccess(
    @SerializedName("status") val status: Status,
    @SerializedName("featuredItems") val featuredItems: List<LoyaltyItemDetail>?,
    @SerializedName("tiers") val tiers: List<Tier>,
    var loyaltyClubBanner: LoyaltyClubBanner?
) : LoyaltyHome()
