/*
 * Builds NavDirections for the loyalty purchase screens, and most methods forward their arguments
 * unchanged to LoyaltyDirections. One destination, the purchased item, is built here by the nested
 * data class OpenLoyaltyPurchasedItem. That class pairs the ViewIds.openLoyaltyPurchasedItem
 * action id with an arguments bundle that wraps the caller's Bundle under the key "itemBundle". So
 * the receiving screen must first read "itemBundle" and then read its own fields from that inner
 * Bundle. The companion object keeps no state.
 */
package app.loyalty.nav

import android.os.Bundle
import android.os.Parcelable
import app.ride.navigation.LoyaltyDirections
import app.ride.navigation.ViewIds
import java.io.Serializable
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType
import androidx.navigation.NavDirections

class LoyaltyPurchaseDestinations {
    // Apart from the purchased-item action, every destination is delegated to the shared loyalty directions
    companion object {
        fun openLoyaltyConfirmPurchase(index: Int, itemBundle: LoyaltyItemDetail): NavDirections =
            LoyaltyDirections.openLoyaltyConfirmPurchase(index, itemBundle)

        fun openLoyaltyFAQ(): NavDirections = LoyaltyDirections.openLoyaltyFAQ()

        /**
         * When the caller gives no index, -1 is passed on without checking.
         */
        fun openLoyaltyHome(index: Int = -1): NavDirections = LoyaltyDirections.openLoyaltyHome(index)

        /**
         * This takes the same -1 default as openLoyaltyHome.
         */
        fun openLoyaltyHomeLoading(index: Int = -1): NavDirections =
            LoyaltyDirections.openLoyaltyHomeLoading(index)

        fun openLoyaltyIntro(signupErrorPayload: LoyaltyHomeSignupErrorPayload): NavDirections =
            LoyaltyDirections.openLoyaltyIntro(signupErrorPayload)

        fun openLoyaltyLevels(): NavDirections = LoyaltyDirections.openLoyaltyLevels()

        fun openLoyaltyPurchaseItem(itemBundle: Bundle, index: Int): NavDirections =
            LoyaltyDirections.openLoyaltyPurchaseItem(itemBundle, index)

        fun openLoyaltyPurchaseList(): NavDirections = LoyaltyDirections.openLoyaltyPurchaseList()

        /**
         * No index is taken here, unlike the purchase-item and successful-purchase destinations,
         * which take a Bundle and an index.
         */
        fun openLoyaltyPurchasedItem(itemBundle: Bundle): NavDirections = OpenLoyaltyPurchasedItem(itemBundle)

        fun openLoyaltyStarGuide(seasons: LoyaltySeasonsNto): NavDirections =
            LoyaltyDirections.openLoyaltyStarGuide(seasons)

        fun openLoyaltyStore(): NavDirections = LoyaltyDirections.openLoyaltyStore()

        fun openLoyaltySuccessfulPurchase(itemBundle: Bundle, index: Int): NavDirections =
            LoyaltyDirections.openLoyaltySuccessfulPurchase(itemBundle, index)

        fun openLoyaltyTierUpgrade(seasonChange: SeasonChange, tierType: TierType): NavDirections =
            LoyaltyDirections.openLoyaltyTierUpgrade(seasonChange, tierType)

        /**
         * When the caller gives no flag, false is passed on.
         */
        fun openLoyaltyTransaction(flag: Boolean = false): NavDirections =
            LoyaltyDirections.openLoyaltyTransaction(flag)
    }

    /**
     * The caller's Bundle is held as is, and it is nested inside a new arguments Bundle only when
     * arguments is read.
     */
    data class OpenLoyaltyPurchasedItem(
        val itemBundle: Bundle
    ) : NavDirections {
        /**
         * The action id is the same for every instance, and only the argument bundle differs.
         */
        override val actionId: Int = ViewIds.openLoyaltyPurchasedItem

        /**
         * The getter builds a new outer Bundle on each access, so changes made to a returned
         * bundle are not seen by later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Bundle implements Parcelable, so the inner bundle is stored with putParcelable
                // under "itemBundle", and the receiver must read that key as a Parcelable Bundle.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("itemBundle", this.itemBundle as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("itemBundle", this.itemBundle as Serializable)
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
