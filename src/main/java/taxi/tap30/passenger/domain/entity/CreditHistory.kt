/*
 * Credit history entry whose date is a zone-less LocalDateTime and whose amount color is a string.
 */
package taxi.tap30.passenger.domain.entity

import org.threeten.bp.LocalDateTime

data class CreditHistory(
    val amount: Int,
    val text: String,
    val date: LocalDateTime,
    val currency: String,
    val amountTextColor: String
)
