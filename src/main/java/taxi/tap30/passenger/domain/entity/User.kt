/*
 * Holds a user's id, registration flag, and optional referral code and profile.
 */
package taxi.tap30.passenger.domain.entity

data class User(
        val id: Int,
        val referralCode : String?,
        val profile: Profile?,
        val registered: Boolean
)
