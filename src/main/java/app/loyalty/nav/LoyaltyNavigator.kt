/*
 * Offers the same loyalty routes as LoyaltyDirections but has no factory for the purchased-item
 * screen. Each companion function passes its arguments unchanged to LoyaltyGraphDirections and
 * returns its result. The private constructor means the class is used only through these companion
 * functions, and nothing is stored between calls.
 */
package app.loyalty.nav

import android.os.Bundle
import app.ride.navigation.LoyaltyDirections as LoyaltyGraphDirections
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType
import androidx.navigation.NavDirections

class LoyaltyNavigator private constructor() {
    companion object {
        fun openLoyaltyConfirmPurchase(index: Int, itemBundle: LoyaltyItemDetail):
                NavDirections =
            LoyaltyGraphDirections.openLoyaltyConfirmPurchase(index, itemBundle)

        fun openLoyaltyFAQ(): NavDirections = LoyaltyGraphDirections.openLoyaltyFAQ()

        /**
         * An omitted index passes -1 on to LoyaltyGraphDirections.
         */
        fun openLoyaltyHome(index: Int = -1): NavDirections = LoyaltyGraphDirections.openLoyaltyHome(index)

        /**
         * Defaults to -1, the value LoyaltyHomeLoadingScreenArgs also uses for deepLink when that
         * key is absent.
         */
        fun openLoyaltyHomeLoading(index: Int = -1): NavDirections =
            LoyaltyGraphDirections.openLoyaltyHomeLoading(index)

        fun openLoyaltyIntro(signupErrorPayload: LoyaltyHomeSignupErrorPayload):
                NavDirections =
            LoyaltyGraphDirections.openLoyaltyIntro(signupErrorPayload)

        fun openLoyaltyLevels(): NavDirections = LoyaltyGraphDirections.openLoyaltyLevels()

        /**
         * Takes the item as a raw Bundle, while openLoyaltyConfirmPurchase takes a typed
         * LoyaltyItemDetail and puts index first.
         */
        fun openLoyaltyPurchaseItem(itemBundle: Bundle, index: Int): NavDirections =
            LoyaltyGraphDirections.openLoyaltyPurchaseItem(itemBundle, index)

        fun openLoyaltyPurchaseList(): NavDirections = LoyaltyGraphDirections.openLoyaltyPurchaseList()

        fun openLoyaltyStarGuide(seasons: LoyaltySeasonsNto): NavDirections =
            LoyaltyGraphDirections.openLoyaltyStarGuide(seasons)

        fun openLoyaltyStore(): NavDirections = LoyaltyGraphDirections.openLoyaltyStore()

        fun openLoyaltySuccessfulPurchase(itemBundle: Bundle, index: Int): NavDirections =
            LoyaltyGraphDirections.openLoyaltySuccessfulPurchase(itemBundle, index)

        /**
         * Both the season change and the tier type are required; neither has a default.
         */
        fun openLoyaltyTierUpgrade(seasonChange: SeasonChange, tierType: TierType): NavDirections =
            LoyaltyGraphDirections.openLoyaltyTierUpgrade(seasonChange, tierType)

        /**
         * Defaults to false, matching the fallback in LoyaltyTransactionScreenArgs.
         */
        fun openLoyaltyTransaction(showStarGuide: Boolean = false): NavDirections =
            LoyaltyGraphDirections.openLoyaltyTransaction(showStarGuide)
    }
}
