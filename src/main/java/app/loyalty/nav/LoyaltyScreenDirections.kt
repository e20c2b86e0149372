/*
 * Offers the same loyalty navigation entry points as LoyaltyFlowDirections, with identical
 * signatures and defaults, each delegating straight to LoyaltyDirections and returning the
 * NavDirections it builds. Nothing is stored or checked here, and the functions are pure
 * pass-throughs, so they can be called in any order.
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

class LoyaltyScreenDirections {
  public companion object {
    /**
     * deepLink falls back to -1 only when omitted; an explicit value, negative or not, is
     * forwarded untouched.
     */
    public fun openLoyaltyHome(deepLink: Int = -1): NavDirections =
        LoyaltyDirections.openLoyaltyHome(deepLink)

    public fun openLoyaltyHomeLoading(deepLink: Int = -1): NavDirections =
        LoyaltyDirections.openLoyaltyHomeLoading(deepLink)

    public fun openLoyaltyTransaction(showAll: Boolean = false): NavDirections =
        LoyaltyDirections.openLoyaltyTransaction(showAll)

    public fun openLoyaltyConfirmPurchase(type: Int, itemBundle: LoyaltyItemDetail): NavDirections =
        LoyaltyDirections.openLoyaltyConfirmPurchase(type, itemBundle)

    public fun openLoyaltyFAQ(): NavDirections = LoyaltyDirections.openLoyaltyFAQ()

    public fun openLoyaltyIntro(signupErrorPayload: LoyaltyHomeSignupErrorPayload): NavDirections =
        LoyaltyDirections.openLoyaltyIntro(signupErrorPayload)

    public fun openLoyaltyLevels(): NavDirections = LoyaltyDirections.openLoyaltyLevels()

    public fun openLoyaltyPurchaseItem(itemBundle: Bundle, type: Int): NavDirections =
        LoyaltyDirections.openLoyaltyPurchaseItem(itemBundle, type)

    public fun openLoyaltyPurchaseList(): NavDirections =
        LoyaltyDirections.openLoyaltyPurchaseList()

    /**
     * seasons cannot be null here, which matches LoyaltyStarGuideScreenArgs, whose readers throw
     * on a missing or null seasons value.
     */
    public fun openLoyaltyStarGuide(seasons: LoyaltySeasonsNto): NavDirections =
        LoyaltyDirections.openLoyaltyStarGuide(seasons)

    public fun openLoyaltyStore(): NavDirections = LoyaltyDirections.openLoyaltyStore()

    public fun openLoyaltySuccessfulPurchase(itemBundle: Bundle, type: Int): NavDirections =
        LoyaltyDirections.openLoyaltySuccessfulPurchase(itemBundle, type)

    /**
     * Both a SeasonChange and a TierType are required; neither has a default, unlike the deepLink
     * and showAll parameters above.
     */
    public fun openLoyaltyTierUpgrade(seasonChange: SeasonChange, tierType: TierType): NavDirections
        = LoyaltyDirections.openLoyaltyTierUpgrade(seasonChange, tierType)
  }
}
