/*
 * Wraps each purchased item with view type 1, matching the adapter's content binder.
 */
package app.listing

import api.models.LoyaltyPurchasedItem
import app.recycler.RecyclerItem

fun PurchaseHistoryAdapter.changeDataSet(purchaseHistoryList: List<LoyaltyPurchasedItem>) {
    update(purchaseHistoryList.map { RecyclerItem(it, 1) }, false, false)
}
