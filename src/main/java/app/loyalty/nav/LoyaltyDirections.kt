/*
 * Builds NavDirections values for the loyalty screens. Most companion factories pass their
 * arguments unchanged to LoyaltyGraphDirections and return what it builds.
 * openLoyaltyPurchasedItem is the one route built here, through the nested
 * OpenLoyaltyPurchasedItem. That class pairs the openLoyaltyPurchasedItem action id with a Bundle
 * holding the caller's item under the "itemBundle" key, the key LoyaltyPurchasedItemScreenArgs
 * reads back. The private constructor leaves the companion functions as the only entry points.
 */
package app.loyalty.nav

import android.os.Bundle
import android.os.Parcelable
import app.ride.navigation.LoyaltyDirections as LoyaltyGraphDirections
import app.loyalty.navigation.R
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType
import androidx.navigation.NavDirections

class LoyaltyDirections private constructor() {
    /**
     * Navigation action whose arguments carry itemBundle as one nested value inside a fresh
     * Bundle, not merged into it.
     */
    data class OpenLoyaltyPurchasedItem(val itemBundle: Bundle) :
        NavDirections {
        override val actionId: Int = R.id.openLoyaltyPurchasedItem



        /**
         * A new Bundle is built on each read, so a caller that edits the returned Bundle does not
         * change later reads. Bundle implements Parcelable, so the item is stored with
         * putParcelable under "itemBundle".
         */
        override val arguments: Bundle
            get() {
                val __result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java))
                {
                    __result.putParcelable("itemBundle", this.itemBundle)
                }
                else if (java.io.Serializable::class.java.isAssignableFrom(Bundle::class.java))
                {
                    __result.putSerializable("itemBundle", this.itemBundle as
                            java.io.Serializable)
                }
                else
                {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return __result
            }
    }

    companion object {
        fun openLoyaltyConfirmPurchase(index: Int, itemBundle: LoyaltyItemDetail):
                NavDirections =
            LoyaltyGraphDirections.openLoyaltyConfirmPurchase(index, itemBundle)

        fun openLoyaltyFAQ(): NavDirections = LoyaltyGraphDirections.openLoyaltyFAQ()

        /**
         * When index is omitted, -1 is passed on to LoyaltyGraphDirections.
         */
        fun openLoyaltyHome(index: Int = -1): NavDirections = LoyaltyGraphDirections.openLoyaltyHome(index)

        fun openLoyaltyHomeLoading(index: Int = -1): NavDirections =
            LoyaltyGraphDirections.openLoyaltyHomeLoading(index)

        fun openLoyaltyIntro(signupErrorPayload: LoyaltyHomeSignupErrorPayload):
                NavDirections =
            LoyaltyGraphDirections.openLoyaltyIntro(signupErrorPayload)

        fun openLoyaltyLevels(): NavDirections = LoyaltyGraphDirections.openLoyaltyLevels()

        fun openLoyaltyPurchaseItem(itemBundle: Bundle, index: Int): NavDirections =
            LoyaltyGraphDirections.openLoyaltyPurchaseItem(itemBundle, index)

        fun openLoyaltyPurchaseList(): NavDirections = LoyaltyGraphDirections.openLoyaltyPurchaseList()

        /**
         * Unlike the other factories, this builds the local OpenLoyaltyPurchasedItem instead of
         * delegating to LoyaltyGraphDirections.
         */
        fun openLoyaltyPurchasedItem(itemBundle: Bundle): NavDirections =
            LoyaltyDirections.OpenLoyaltyPurchasedItem(itemBundle)

        fun openLoyaltyStarGuide(seasons: LoyaltySeasonsNto): NavDirections =
            LoyaltyGraphDirections.openLoyaltyStarGuide(seasons)

        fun openLoyaltyStore(): NavDirections = LoyaltyGraphDirections.openLoyaltyStore()

        fun openLoyaltySuccessfulPurchase(itemBundle: Bundle, index: Int): NavDirections =
            LoyaltyGraphDirections.openLoyaltySuccessfulPurchase(itemBundle, index)

        fun openLoyaltyTierUpgrade(seasonChange: SeasonChange, tierType: TierType): NavDirections =
            LoyaltyGraphDirections.openLoyaltyTierUpgrade(seasonChange, tierType)

        /**
         * showStarGuide defaults to false, the same value LoyaltyTransactionScreenArgs falls back
         * to when the flag is missing.
         */
        fun openLoyaltyTransaction(showStarGuide: Boolean = false): NavDirections =
            LoyaltyGraphDirections.openLoyaltyTransaction(showStarGuide)
    }
}
