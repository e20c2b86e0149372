/*
 * Exposes the loyalty flow's navigation actions as companion functions that forward their
 * arguments unchanged to LoyaltyDirections in app.ride.navigation and return its NavDirections.
 * The class keeps no state, and the calls have no required order. The only logic of its own is the
 * default values for tabIndex and showHistory, so callers may omit those arguments.
 */
package app.loyalty.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType

class LoyaltyNavigation2 {
    companion object {
        /**
         * Takes the item as a typed LoyaltyItemDetail, unlike the purchase-item and
         * successful-purchase actions, which take a raw Bundle.
         */
        public fun openLoyaltyConfirmPurchase(numberOfStars: Int,
                itemBundle: LoyaltyItemDetail): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyConfirmPurchase(numberOfStars,
                    itemBundle)
        }

        public fun openLoyaltyFAQ(): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyFAQ()
        }

        /**
         * When no tab is given, -1 is forwarded unchanged, and the destination decides how to
         * treat it.
         */
        public fun openLoyaltyHome(tabIndex: Int = -1): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyHome(tabIndex)
        }

        /**
         * Uses the same -1 default as openLoyaltyHome, so the loading route and the home route
         * receive the same tab value when neither is given one.
         */
        public fun openLoyaltyHomeLoading(tabIndex: Int = -1): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyHomeLoading(tabIndex)
        }

        /**
         * The signup error payload is required, so this route can only be built once such a
         * payload exists.
         */
        public fun openLoyaltyIntro(signupErrorPayload: LoyaltyHomeSignupErrorPayload): NavDirections
                {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyIntro(signupErrorPayload)
        }

        public fun openLoyaltyLevels(): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyLevels()
        }

        /**
         * The item arrives as an already-built Bundle and is passed through without being checked
         * or copied here.
         */
        public fun openLoyaltyPurchaseItem(itemBundle: Bundle, numberOfStars: Int): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyPurchaseItem(itemBundle,
                    numberOfStars)
        }

        public fun openLoyaltyPurchaseList(): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyPurchaseList()
        }

        /**
         * Passes the seasons object straight through as the only argument of the star-guide
         * destination.
         */
        public fun openLoyaltyStarGuide(seasons: LoyaltySeasonsNto): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyStarGuide(seasons)
        }

        public fun openLoyaltyStore(): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyStore()
        }

        /**
         * Has the same parameter order as openLoyaltyPurchaseItem, with the Bundle first and the
         * star count second, which is the reverse of openLoyaltyConfirmPurchase.
         */
        public fun openLoyaltySuccessfulPurchase(itemBundle: Bundle, numberOfStars: Int): NavDirections
                {
            return app.ride.navigation.LoyaltyDirections.openLoyaltySuccessfulPurchase(itemBundle,
                    numberOfStars)
        }

        /**
         * Both values are required, and they are forwarded in the same order.
         */
        public fun openLoyaltyTierUpgrade(seasonChange: SeasonChange, tierType: TierType): NavDirections
                {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyTierUpgrade(seasonChange, tierType)
        }

        /**
         * Defaults to false, so a call with no argument requests the transaction screen with
         * showHistory off.
         */
        public fun openLoyaltyTransaction(showHistory: Boolean = false): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyTransaction(showHistory)
        }
    }
}
