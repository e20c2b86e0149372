package bnpl

/**
 * The transactions of one month, under its month-and-year label.
 */
data class TransactionItem(
    val date: String,
    val transactions: List<Transaction>
)
