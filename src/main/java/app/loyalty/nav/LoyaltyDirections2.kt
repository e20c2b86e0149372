/*
 * Gives the same loyalty destinations as LoyaltyDestinations except the sign-up action, and each
 * method returns the NavDirections that LoyaltyDirections builds from the unchanged arguments. The
 * class adds no defaults or checks beyond the Kotlin default parameter values shown, and it keeps
 * no state.
 */
package app.loyalty.nav

import android.os.Bundle
import app.ride.navigation.LoyaltyDirections
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType
import androidx.navigation.NavDirections

class LoyaltyDirections2 {
    // Every destination is delegated to the shared loyalty directions
    companion object {
        fun openLoyaltyConfirmPurchase(index: Int, itemBundle: LoyaltyItemDetail): NavDirections =
            LoyaltyDirections.openLoyaltyConfirmPurchase(index, itemBundle)

        fun openLoyaltyFAQ(): NavDirections = LoyaltyDirections.openLoyaltyFAQ()

        /**
         * When the caller gives no index, -1 is passed on; any other value goes through unchecked.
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

        /**
         * The Bundle is passed before the index, the reverse of openLoyaltyConfirmPurchase's
         * order.
         */
        fun openLoyaltyPurchaseItem(itemBundle: Bundle, index: Int): NavDirections =
            LoyaltyDirections.openLoyaltyPurchaseItem(itemBundle, index)

        fun openLoyaltyPurchaseList(): NavDirections = LoyaltyDirections.openLoyaltyPurchaseList()

        fun openLoyaltyStarGuide(seasons: LoyaltySeasonsNto): NavDirections =
            LoyaltyDirections.openLoyaltyStarGuide(seasons)

        fun openLoyaltyStore(): NavDirections = LoyaltyDirections.openLoyaltyStore()

        /**
         * This takes the same parameter order as openLoyaltyPurchaseItem, Bundle first and index
         * second.
         */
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
}
