/*
 * Holds a transaction header row: its title and tier type.
 */
package app.listing

import taxi.tap30.passenger.datastore.TierType

data class TransactionHeaderItem(
    val title: String,
    val tierType: TierType

) : TransactionItem()
