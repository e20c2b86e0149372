/*
 * Immutable record of contract amounts, due date, provider and nullable penalty.
 */
package taxi.tap30.passenger.domain.entity

data class Contract(
    val recharge: Recharge, val balance: Long,
    val threshold: Long, val debt: Long, val dueDate: TimeEpoch,
    val provider: String, val penalty: Penalty?
)
