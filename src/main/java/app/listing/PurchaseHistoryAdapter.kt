/*
 * Shows purchased loyalty items in a paginated list, with one content binder for view type 1 plus
 * loading and retry footers. Each row shows the item's icon, title, summary and price. Taps are
 * sent back with the whole purchased item. Every row uses the unavailable star background and
 * disabled star icon, whatever the item's state.
 */
package app.listing

import androidx.recyclerview.widget.RecyclerView
import api.models.LoyaltyPurchasedItem
import app.loyalty.databinding.LoyaltyStoreItemBinding
import app.recycler.PaginatedRecyclerAdapter
import app.recycler.RecyclerViewBinder
import app.resources14.R
import app.ui.widgets.getDrawableCompat
import app.util3.loadImage
import app.util3.taggedHolder
import app.util3.toLocaleDigits

class PurchaseHistoryAdapter(
    val sharedRecyclerViewPool: RecyclerView.RecycledViewPool,
    onPurchaseHistoryClicked: (LoyaltyPurchasedItem) -> Unit,
    private val onRetryButtonClicked: () -> Unit
) : PaginatedRecyclerAdapter<LoyaltyPurchasedItem>(
    listOf(
        RecyclerViewBinder(R.layout.item_loyalty_store, 1) { purchaseHistory ->
            val viewHolder = taggedHolder { LoyaltyStoreItemBinding.bind(this) }
            /**
             * The placeholder drawable is passed to loadImage alongside the icon.
             */
            viewHolder.loyaltyLogoImageView.loadImage(
                purchaseHistory.item.icon,
                R.drawable.ic_ads_placeholder
            )
            viewHolder.loyaltyStoreItemTitleTextView.setText(purchaseHistory.item.description.title)
            viewHolder.loyaltyDescriptionTextView.setText(purchaseHistory.item.description.summary)
            /**
             * This background is applied unconditionally, so purchased rows never show the
             * available star styling.
             */
            viewHolder.loyaltyStoreItemCounterLayout.background = context.getDrawableCompat(
                R.drawable.loyalty_star_unavailable_background
            )
            viewHolder.loyaltyStoreItemStarTextView.setText(purchaseHistory.item.price.toLocaleDigits(false))
            viewHolder.loyaltyStarImageView.setImageResource(R.drawable.ic_loyalty_star_disable)
            /**
             * The click passes the complete LoyaltyPurchasedItem bound to this row.
             */
            setOnClickListener {
                onPurchaseHistoryClicked(purchaseHistory)
            }
        }
    ),
    RecyclerViewBinder.forLoading(R.layout.paginated_item_loading) { },
    RecyclerViewBinder.forRetry(R.layout.paginated_item_retry_view) {
        // Taps on the retry footer only call the retry callback supplied to the constructor.
        setOnClickListener { onRetryButtonClicked() }
    }
)
