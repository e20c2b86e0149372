/*
 * Passenger referral details; referredRevenue is read from the JSON key referrerRevenue, together
 * with a menu title and a promotion flag.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PassengerReferralInfoDto(
    @SerializedName("referrerRevenue")
    val referredRevenue: ReferrerRevenueDto,
    @SerializedName("referrerMenuTitle")
    val referrerMenuTitle: String,
    @SerializedName("isPromoted")
    val isPromoted: Boolean
)
