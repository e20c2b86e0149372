/*
 * Credit summary like CreditData but with no exchange rate, carrying suggested amounts.
 */
package taxi.tap30.passenger.domain.entity

data class CreditInfo(
    val balance: String,
    val amount: Long,
    val suggestedList: List<Int>
)
