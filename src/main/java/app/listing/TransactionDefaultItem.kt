/*
 * Holds one transaction row: its title, points and creation time.
 */
package app.listing

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class TransactionDefaultItem(
    val title: String,
    val point: Int,
    val createdAt: TimeEpoch
) : TransactionItem()
