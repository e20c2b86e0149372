package app.listing

/**
 * Sealed so every transaction row is either a header or a default item.
 */
sealed class TransactionItem

/** The row under a season header that has no transactions. */
object EmptyItem : TransactionItem()

/** The row shown while the next page loads. */
object LoadingItem : TransactionItem()

/** The row that offers to load a failed page again. */
object RetryItem : TransactionItem()
