/*
 * Penalty policy text, its itemized records and an amount.
 */
package taxi.tap30.passenger.domain.entity

data class Penalty(
    val policyText: String,
    val records: List<PenaltyRecord>,
    val amount: Long,
)
