package app.listing

/**
 * Sealed so every transaction row is either a header or a default item.
 */
sealed class TransactionItem
