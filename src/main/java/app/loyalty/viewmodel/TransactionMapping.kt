/*
 * Maps an API transaction to a list item, keeping only its title, point and createdAt.
 */
package app.loyalty.viewmodel

import api.models.Transaction
import app.listing.TransactionDefaultItem

fun Transaction.toTransactionDefaultItem(): TransactionDefaultItem {
    return TransactionDefaultItem(title, point, createdAt)
}
