/*
 * Groups the referrer revenue, referrer menu title and promotion flag for one passenger.
 */
package taxi.tap30.passenger.domain.entity

data class PassengerReferralInfo(
    val referredRevenue: ReferrerRevenue,
    val referrerMenuTitle: String,
    val isPromoted: Boolean
)
