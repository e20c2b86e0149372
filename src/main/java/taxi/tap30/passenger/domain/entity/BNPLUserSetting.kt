/*
 * Per-user setting with a nullable ssn and contract, an eligibility flag and an Int user id.
 */
package taxi.tap30.passenger.domain.entity

data class BNPLUserSetting(
    val ssn: String?,
    val isEligible: Boolean,
    val contract: Contract?,
    val userId: Int
)
