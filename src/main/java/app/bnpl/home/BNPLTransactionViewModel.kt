/*
 * Loads BNPL transactions page by page and keeps them grouped by month for display. Loading runs
 * once at construction and again on each onLoadMoreCalled. Each run first checks that more pages
 * exist and marks the Loadable as loading. It then fetches the current limit and page on the io
 * dispatcher, and on success merges the new page with every transaction already held and regroups
 * the whole list by month-year label. Failures keep the Loadable's existing data and record the
 * throwable with its parsed message.
 */
package app.bnpl.home

import app.api.ThrowableErrorParser
import app.bnpl2.GetBnplTransactions
import bnpl.Transaction
import bnpl.TransactionItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatcher.CoroutineDispatcherProvider
import loadable.Loadable
import loadable.NotLoaded
import loadable.hasMorePages
import loadable.toFailed
import loadable.toLoaded
import loadable.toLoading
import viewmodel.base.StatefulViewModel

class BNPLTransactionViewModel(
    private val getTransactions: GetBnplTransactions,
    private val errorParser: ThrowableErrorParser,
    private val getMonthYearFormat: MonthYearFormatter,

    coroutineDispatcherProvider: CoroutineDispatcherProvider,

    ) : StatefulViewModel<BNPLTransactionViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider
) {

    data class State(
        val paginationLoadableTransactionItem: Loadable<List<TransactionItem>> = NotLoaded(
            1,
            10
        ),
        var transaction: Transaction? = null
    )

    init {
        loadTransactions()
    }

    private fun loadTransactions() {
        // Once a short page has turned hasMorePages off, later calls return here without touching
        // state.
        if (!currentState.paginationLoadableTransactionItem.hasMorePages())
            return
        applyState {
            copy(paginationLoadableTransactionItem = paginationLoadableTransactionItem.toLoading())
        }
        launch {

            // runCatching inside withContext turns any exception from the fetch into a Result, so
            // both outcomes reach fold below on the launching context instead of escaping the
            // coroutine.
            val result = withContext(ioDispatcher()) {

                runCatching {

                    // Limit and page are read from the state when the fetch runs, so a repeated
                    // load asks for the page recorded by the last successful load.
                    getTransactions.execute(
                        currentState.paginationLoadableTransactionItem.limit,
                        currentState.paginationLoadableTransactionItem.page
                    )
                }
            }

            result.fold(
                onSuccess = { item ->
                    applyState {
                        // Page advances by one, for example from 1 to 2. More pages are assumed
                        // only when exactly 10 items came back: 7 items stops further loads, while
                        // a final page of exactly 10 leads to one more request that returns empty.
                        copy(
                            paginationLoadableTransactionItem = paginationLoadableTransactionItem.toLoaded(
                                data = groupTransactionsByMonth(item),
                                page = paginationLoadableTransactionItem.page + 1,
                                fetched = item.size,
                                hasMorePages = item.size == 10,
                            )
                        )
                    }
                },
                onFailure = { throwable ->
                    applyState {
                        // Only the Loadable's status changes here; page is not advanced, so the
                        // next load retries the same page.
                        copy(
                            paginationLoadableTransactionItem = paginationLoadableTransactionItem.toFailed(
                                throwable,
                                errorParser.parse(throwable)
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Rebuilds every group from scratch: existing groups are flattened back into transactions, the
     * new page is appended and everything is regrouped. groupBy keeps first-seen key order and the
     * order within each key, so a month split across two pages ends up as one group with the older
     * page's items first.
     */
    private fun groupTransactionsByMonth(transactions: List<Transaction>): List<TransactionItem> {
        val previousTransactions = currentState.paginationLoadableTransactionItem.data?.flatMap {
            it.transactions
        } ?: emptyList()
        val allTransactions = previousTransactions + transactions
        val mapByMonth = allTransactions.groupBy {
            getMonthYearFormat.get(it.date)
        }
        return mapByMonth.map { (key, value) ->
            TransactionItem(
                date = key,
                transactions = value
            )
        }
    }

    /**
     * Public entry for requesting the next page; it does nothing once the last page has been seen.
     */
    fun onLoadMoreCalled() {
        loadTransactions()
    }

}
