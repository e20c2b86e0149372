package app.loyalty.viewmodel

import api.models.SeasonId
import app.listing.TransactionItem
import loadable.Loadable

/**
 * The stars history: the season being read, its rows (season headers and transactions) as they
 * are paged in, and whether that season has more pages.
 */
data class TransactionsState(
    val seasonId: SeasonId,
    val transactionItems: Loadable<List<TransactionItem>>,
    val hasMore: Boolean
)
