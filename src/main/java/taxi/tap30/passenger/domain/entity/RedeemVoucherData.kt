/*
 * Pairs the list of user rewards with a success message text.
 */
package taxi.tap30.passenger.domain.entity

data class RedeemVoucherData(
    val userRewards: List<UserReward>,
    val successMessage: String
)
