/*
 * Renders a paged transaction history: a header with a back action above a lazy list that groups
 * transactions by month. TransactionHistory creates the scroll state, counts the items the list
 * will hold, and passes both to getToEndOffset. Each time the resulting flag turns true, it calls
 * onLoadMore. TransactionsList reads the same scroll state and chooses what to draw from whether
 * the Loadable is loaded, loading or not loaded, so the item count and the rows it emits must stay
 * in step.
 */
package app.payments

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import bnpl.TransactionItem
import app.ui.layout.Space
import loadable.Loadable
import loadable.isLoaded
import loadable.isLoading
import loadable.isNotLoaded
import snackbar.showErrors
import app.ui.spacing.PassengerPreview
import app.ui.spacing.backgroundSecondary
import app.util3.toLocaleDigits

@Composable
fun TransactionHistory(
    modifier: Modifier,
    paginationLoadableTransactionItem: Loadable<List<TransactionItem>>,
    onLoadMore: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // Remembered across recompositions and shared with TransactionsList, so the end check reads
    // the scroll position of the list that is actually on screen.
    val transactionItemsListState: LazyListState = rememberLazyListState()

    // The trailing lambda is empty, so this call adds no handling beyond what showErrors itself
    // does.
    paginationLoadableTransactionItem.showErrors { }

    // Each month contributes its sticky header, one row per transaction and its trailing divider
    val didLazyListReachBottom: Boolean = transactionItemsListState.getToEndOffset(
        paginationLoadableTransactionItem.data?.sumOf { monthlyTransactions ->
            2 + monthlyTransactions.transactions.size
        }
    )

    // Keyed on the boolean, the effect restarts only when the flag changes, so onLoadMore runs
    // once per false-to-true change rather than on every recomposition.
    LaunchedEffect(didLazyListReachBottom) {
        if (didLazyListReachBottom) {
            onLoadMore()
        }
    }

    Column(
        modifier = modifier.background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TransactionHistoryHeader(Modifier.fillMaxWidth(), onBackPressed)

        TransactionsList(
            transactionItemsListState,
            paginationLoadableTransactionItem
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TransactionsList(
    transactionItemsListState: LazyListState,
    paginationLoadableTransactionItem: Loadable<List<TransactionItem>>
) {
    // Null data is treated as an empty list, so the loaded branch never has to handle null.
    val transactionsList: List<TransactionItem> =
        paginationLoadableTransactionItem.data ?: emptyList()

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = transactionItemsListState
    ) {
        when {
            paginationLoadableTransactionItem.isLoaded() -> {
                when {
                    // The empty-state message appears only when loading has finished with no
                    // months; every other state goes through the other branches.
                    transactionsList.isEmpty() -> {
                        item {
                            Space(32.dp)
                            Text(
                                text = "در این بازه زمانی تراکنشی یافت نشد.",
                                style = MaterialTheme.typography.h3,
                                color = MaterialTheme.colors.onSurface
                            )
                        }
                    }

                    else -> {
                        transactionsList.forEach { monthlyTransactions ->
                            stickyHeader {
                                val date: String = monthlyTransactions.date.toLocaleDigits()

                                // The background is applied after the padding, so only the area
                                // inside the 16 dp margins is painted. Rows scrolling under the
                                // pinned header are hidden there.
                                TransactionsTime(
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp)
                                        .background(MaterialTheme.colors.background),
                                    transactionsMonthPeriodTime = date
                                )
                            }

                            // No key is given, so rows are identified by their position within the
                            // list.
                            items(monthlyTransactions.transactions) {
                                PaymentItem(
                                    date = it.date.value,
                                    amount = it.amount,
                                    title = it.text,
                                    amountColor = it.color,
                                    currencyText = it.currency,
                                    modifier = Modifier
                                )
                            }

                            // This divider item is the second fixed item per month counted above,
                            // closing each month's group.
                            item {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                ) {
                                    Space(24.dp)
                                    Divider(
                                        thickness = 1.dp,
                                        color = MaterialTheme.colors.backgroundSecondary
                                    )
                                }
                            }
                        }
                    }
                }
            }

            paginationLoadableTransactionItem.isLoading() || paginationLoadableTransactionItem.isNotLoaded() -> {
                item {
                    Space(16.dp)
                    Space(16.dp)
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun FinanceScreenPreview() {
    PassengerPreview {
        Text("Hi")
    }
}
