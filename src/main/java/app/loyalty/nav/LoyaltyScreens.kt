/*
 * Offers the same set of loyalty navigation actions as LoyaltyNavigation2, with identical
 * signatures and defaults, each forwarding to the same LoyaltyDirections function and returning
 * its NavDirections. Nothing is stored between calls, and no call depends on another. Because the
 * two classes are separate copies, any change to a route's parameters or defaults has to be made
 * in both to keep them consistent.
 */
package app.loyalty.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType

class LoyaltyScreens {
    companion object {
        /**
         * The star count comes first and the typed item second, matching the LoyaltyDirections
         * signature that it calls.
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
         * When the caller passes no tab, -1 is used and forwarded as is.
         */
        public fun openLoyaltyHome(tabIndex: Int = -1): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyHome(tabIndex)
        }

        /**
         * Shares the -1 default with openLoyaltyHome, so both routes get the same value when
         * called without arguments.
         */
        public fun openLoyaltyHomeLoading(tabIndex: Int = -1): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyHomeLoading(tabIndex)
        }

        /**
         * Needs a signup error payload, which is forwarded unchanged as the only argument.
         */
        public fun openLoyaltyIntro(signupErrorPayload: LoyaltyHomeSignupErrorPayload): NavDirections
                {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyIntro(signupErrorPayload)
        }

        public fun openLoyaltyLevels(): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyLevels()
        }

        /**
         * The item Bundle is handed over as given, with no key or content checks here.
         */
        public fun openLoyaltyPurchaseItem(itemBundle: Bundle, numberOfStars: Int): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyPurchaseItem(itemBundle,
                    numberOfStars)
        }

        public fun openLoyaltyPurchaseList(): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyPurchaseList()
        }

        /**
         * Forwards the seasons object as the single argument of the star-guide route.
         */
        public fun openLoyaltyStarGuide(seasons: LoyaltySeasonsNto): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyStarGuide(seasons)
        }

        public fun openLoyaltyStore(): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyStore()
        }

        /**
         * Here the Bundle comes before the star count, the reverse order of
         * openLoyaltyConfirmPurchase, so arguments must be passed in this order.
         */
        public fun openLoyaltySuccessfulPurchase(itemBundle: Bundle, numberOfStars: Int): NavDirections
                {
            return app.ride.navigation.LoyaltyDirections.openLoyaltySuccessfulPurchase(itemBundle,
                    numberOfStars)
        }

        /**
         * Neither argument has a default, so both must be supplied.
         */
        public fun openLoyaltyTierUpgrade(seasonChange: SeasonChange, tierType: TierType): NavDirections
                {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyTierUpgrade(seasonChange, tierType)
        }

        /**
         * Without an argument, showHistory is false.
         */
        public fun openLoyaltyTransaction(showHistory: Boolean = false): NavDirections {
            return app.ride.navigation.LoyaltyDirections.openLoyaltyTransaction(showHistory)
        }
    }
}
