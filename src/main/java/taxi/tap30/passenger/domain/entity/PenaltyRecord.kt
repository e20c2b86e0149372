/*
 * One penalty line item: an amount and its title.
 */
package taxi.tap30.passenger.domain.entity

data class PenaltyRecord(
    val amount: Long,
    val title: String
)
