/*
 * Renders a loyalty transaction history with sticky headers and trailing loading, retry and empty
 * rows. The init block registers one ItemBuilder per item class, and the base adapter is told that
 * TransactionHeaderItem rows act as headers. showLoading and showRetry each add one footer row at
 * the end of items and first hide the other one. This keeps at most one of these two footers
 * present. Both hide methods remove the last item, so they rely on that footer still being last.
 */
package app.listing

import android.content.Context
import app.common.getMonthName
import app.header.StickyHeaderAdapter
import app.loyalty.databinding.LoyaltyTransactionItemBinding
import app.loyalty.databinding.LoyaltyTransactionHeaderItemBinding
import app.recycler.ItemBuilder
import app.resources14.R
import app.resources14.getImage
import app.resources14.getName
import taxi.tap30.passenger.domain.entity.TimeEpoch
import app.util3.getDayValue
import app.util3.getHour
import app.util3.getMinutes
import app.util3.getMonthValue
import app.util3.taggedHolder
import app.util3.toLocaleDigits

class LoyaltyTransactionAdapter(
    private val onRetryClicked: () -> Unit
) : StickyHeaderAdapter<TransactionItem>(TransactionHeaderItem::class) {

    var isLoading = false
    var isRetryShown: Boolean = false

    init {
        addLayout(
            ItemBuilder(TransactionDefaultItem::class, R.layout.item_loyalty_transaction) { item ->
                val viewHolder = taggedHolder { LoyaltyTransactionItemBinding.bind(this) }
                // Only a strictly positive point value gets the green upward arrow; zero and
                // negative values, e.g. 0 or -50, get the red downward arrow.
                viewHolder.TransactionPointIconImageView.setImageResource(
                    if (item.point > 0) R.drawable.ic_arrow_upward_green_24dp else R.drawable.ic_arrow_downward_red_24dp
                )
                viewHolder.TransactionTitleTextView.setText(item.title)
                viewHolder.TransactionPointTextView.setText(item.point.toLocaleDigits(false))
                // The date text comes from the private TimeEpoch extension at the bottom of this
                // file, using the row's context for strings and month names.
                viewHolder.TransactionDateTextView.text =
                    item.createdAt.toTransactionItemFormattedDate(
                        context
                    )
            }
        )

        addLayout(
            ItemBuilder(TransactionHeaderItem::class, R.layout.item_loyalty_transactionheader) { item ->
                val viewHolder = taggedHolder { LoyaltyTransactionHeaderItemBinding.bind(this) }
                viewHolder.TransactionHeaderItemSeasonTextView.setText(item.title)
                viewHolder.TransactionHeaderItemImageView.setImageResource(
                    item.tierType.getImage()
                )
                // The tier name is resolved to a string first and then inserted into the
                // tier_level format string.
                viewHolder.TransactionHeaderItemTierTextView.text = context.getString(
                    R.string.tier_level,
                    context.getString(item.tierType.getName())
                )
            }
        )

        addLayout(
            ItemBuilder(LoadingItem::class, R.layout.item_loading) {}
        )

        addLayout(
            ItemBuilder(RetryItem::class, R.layout.paginated_item_retry_view) {
                // A tap anywhere on the retry row calls the callback, and the adapter leaves the
                // row in place; callers must call showLoading or hideRetry to change it.
                setOnClickListener {
                    onRetryClicked()
                }
            }
        )

        addLayout(
            ItemBuilder(EmptyItem::class, R.layout.item_loyalty_transactionempty) {

            }
        )
    }

    override fun getHeaderLayout(position: Int): Int {
        return R.layout.item_loyalty_transactionstickyheader
    }

    // region Loading
    fun showLoading() {
        // This guard stops a second loading row being added while one is already shown.
        if (isLoading)
            return
        // The retry row is removed before the loading row is appended, so the two footers never
        // sit together.
        hideRetry()
        items.add(LoadingItem)
        // After the add, the new row is the last index; with 10 existing items it is reported
        // inserted at position 10.
        notifyItemInserted(items.size - 1)
        isLoading = true
    }

    fun hideLoading() {
        if (isLoading) {
            // This assumes the loading row is still the last item; anything appended after it
            // would be removed instead.
            val lastIndex = items.size - 1
            items.removeAt(lastIndex)
            notifyItemRemoved(lastIndex)
            isLoading = false
        }
    }
    // endregion

    // region Retry
    fun showRetry() {
        if (isRetryShown)
            return
        // Clearing the loading footer first leaves the retry row as the only footer at the end.
        hideLoading()
        items.add(RetryItem)
        notifyItemInserted(items.size - 1)
        isRetryShown = true
    }

    fun hideRetry() {
        if (isRetryShown) {
            val lastIndex = items.size - 1
            items.removeAt(lastIndex)
            notifyItemRemoved(lastIndex)
            isRetryShown = false
        }
    }
    // endregion
}

/**
 * Builds the transaction date text from the localized day, month name, hour and minute.
 */
private fun TimeEpoch.toTransactionItemFormattedDate(context: Context): String {
    // The numeric month is turned into a localized month name, while day, hour and minute are
    // converted to locale digits.
    val month = getMonthName(getMonthValue(timeMillis), context)
    val day = getDayValue(timeMillis).toLocaleDigits(false)
    val hour = this.getHour().toLocaleDigits(false)
    val minute = this.getMinutes().toLocaleDigits(false)
    // The arguments are passed to the format string in the order day, month, hour, minute.
    return context.getString(R.string.loyalty_transaction_dateformat, day, month, hour, minute)
}
