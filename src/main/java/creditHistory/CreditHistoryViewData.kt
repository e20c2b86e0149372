/*
 * Holds already formatted strings for one row; amountColor must be parseable by Color.parseColor.
 */
package creditHistory

data class CreditHistoryViewData(
    val title: String,
    val date: String,
    val amount: String,
    val amountColor: String
)
