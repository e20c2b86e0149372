package app.loyalty.nav

import android.os.Bundle
import app.ride.navigation.LoyaltyDirections
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType
import androidx.navigation.NavDirections

/**
 * Entry points for navigating between the loyalty screens.
 */
class LoyaltyNavigation {

    /**
     * Each function forwards to LoyaltyDirections with the same arguments in the same order.
     * Callers get one place to start every loyalty screen from.
     */
    companion object {
        /**
         * Directions to the loyalty confirm purchase screen.
         */
        fun openLoyaltyConfirmPurchase(
            score: Int,
            itemBundle: LoyaltyItemDetail
        ): NavDirections {
            return LoyaltyDirections.openLoyaltyConfirmPurchase(score, itemBundle)
        }

        /**
         * Directions to the loyalty FAQ screen.
         */
        fun openLoyaltyFAQ(): NavDirections {
            return LoyaltyDirections.openLoyaltyFAQ()
        }

        /**
         * Directions to the loyalty home screen.
         */
        fun openLoyaltyHome(
            initialTab: Int = -1
        ): NavDirections {
            return LoyaltyDirections.openLoyaltyHome(initialTab)
        }

        /**
         * Directions to the loyalty home loading screen.
         */
        fun openLoyaltyHomeLoading(
            initialTab: Int = -1
        ): NavDirections {
            return LoyaltyDirections.openLoyaltyHomeLoading(initialTab)
        }

        /**
         * Directions to the loyalty intro screen.
         */
        fun openLoyaltyIntro(
            signupErrorPayload: LoyaltyHomeSignupErrorPayload
        ): NavDirections {
            return LoyaltyDirections.openLoyaltyIntro(signupErrorPayload)
        }

        /**
         * Directions to the loyalty levels screen.
         */
        fun openLoyaltyLevels(): NavDirections {
            return LoyaltyDirections.openLoyaltyLevels()
        }

        /**
         * Directions to the loyalty purchase item screen.
         */
        fun openLoyaltyPurchaseItem(
            itemBundle: Bundle,
            score: Int
        ): NavDirections {
            return LoyaltyDirections.openLoyaltyPurchaseItem(itemBundle, score)
        }

        /**
         * Directions to the loyalty purchase list screen.
         */
        fun openLoyaltyPurchaseList(): NavDirections {
            return LoyaltyDirections.openLoyaltyPurchaseList()
        }

        /**
         * Directions to the loyalty star guide screen.
         */
        fun openLoyaltyStarGuide(
            seasons: LoyaltySeasonsNto
        ): NavDirections {
            return LoyaltyDirections.openLoyaltyStarGuide(seasons)
        }

        /**
         * Directions to the loyalty store screen.
         */
        fun openLoyaltyStore(): NavDirections {
            return LoyaltyDirections.openLoyaltyStore()
        }

        /**
         * Directions to the loyalty successful purchase screen.
         */
        fun openLoyaltySuccessfulPurchase(
            itemBundle: Bundle,
            score: Int
        ): NavDirections {
            return LoyaltyDirections.openLoyaltySuccessfulPurchase(itemBundle, score)
        }

        /**
         * Directions to the loyalty tier upgrade screen.
         */
        fun openLoyaltyTierUpgrade(
            seasonChange: SeasonChange,
            tierType: TierType
        ): NavDirections {
            return LoyaltyDirections.openLoyaltyTierUpgrade(seasonChange, tierType)
        }

        /**
         * Directions to the loyalty transaction screen.
         */
        fun openLoyaltyTransaction(
            isSpend: Boolean = false
        ): NavDirections {
            return LoyaltyDirections.openLoyaltyTransaction(isSpend)
        }
    }
}
