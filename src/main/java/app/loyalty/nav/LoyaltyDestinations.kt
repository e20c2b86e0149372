/*
 * Builds the NavDirections values used to move between loyalty screens, and each method returns
 * one that a navigation controller can act on. Every method except the sign-up one hands its
 * arguments unchanged to LoyaltyDirections and returns that result. The sign-up action is built
 * here from an action id alone. The companion object keeps no state, so the methods can be called
 * in any order and any number of times.
 */
package app.loyalty.nav

import android.os.Bundle
import app.ride.navigation.LoyaltyDirections
import app.ride.navigation.ViewIds
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class LoyaltyDestinations {
    // Apart from the sign-up action, every destination is delegated to the shared loyalty directions
    companion object {
        /**
         * ActionOnlyNavDirections has an empty arguments bundle, so the sign-up screen gets no
         * data through this action; sending data would need a different NavDirections type.
         */
        fun actionOpenLoyaltySignUp(): NavDirections =
            ActionOnlyNavDirections(ViewIds.action_open_loyalty_SignUp)

        fun openLoyaltyConfirmPurchase(index: Int, itemBundle: LoyaltyItemDetail): NavDirections =
            LoyaltyDirections.openLoyaltyConfirmPurchase(index, itemBundle)

        fun openLoyaltyFAQ(): NavDirections = LoyaltyDirections.openLoyaltyFAQ()

        /**
         * When the caller gives no index, -1 is passed on; no range check happens here.
         */
        fun openLoyaltyHome(index: Int = -1): NavDirections = LoyaltyDirections.openLoyaltyHome(index)

        /**
         * This takes the same -1 default as openLoyaltyHome, so both screens get the same value
         * when the caller gives none.
         */
        fun openLoyaltyHomeLoading(index: Int = -1): NavDirections =
            LoyaltyDirections.openLoyaltyHomeLoading(index)

        fun openLoyaltyIntro(signupErrorPayload: LoyaltyHomeSignupErrorPayload): NavDirections =
            LoyaltyDirections.openLoyaltyIntro(signupErrorPayload)

        fun openLoyaltyLevels(): NavDirections = LoyaltyDirections.openLoyaltyLevels()

        /**
         * Here the Bundle comes before the index, while openLoyaltyConfirmPurchase takes the index
         * first; the types differ, so swapped arguments fail to compile.
         */
        fun openLoyaltyPurchaseItem(itemBundle: Bundle, index: Int): NavDirections =
            LoyaltyDirections.openLoyaltyPurchaseItem(itemBundle, index)

        fun openLoyaltyPurchaseList(): NavDirections = LoyaltyDirections.openLoyaltyPurchaseList()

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
}
