package app.listing

import taxi.tap30.passenger.datastore.LoyaltyItemDetail

/** Told when a loyalty store item is tapped. */
interface LoyaltyItemClickListener {
    fun onItemClicked(loyaltyItemDetail: LoyaltyItemDetail)
}
