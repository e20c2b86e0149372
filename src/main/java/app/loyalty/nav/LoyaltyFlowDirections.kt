/*
 * Maps each loyalty destination to a NavDirections value through companion functions that forward
 * their arguments, in the same order, to the matching LoyaltyDirections function and return its
 * result unchanged. The class keeps no state and adds no logic, so calls need no particular order,
 * and any change to a destination's arguments belongs in LoyaltyDirections.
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

class LoyaltyFlowDirections {
  public companion object {
    /**
     * Omitting deepLink passes -1, the same value LoyaltyHomeScreenArgs falls back to when its
     * bundle or handle lacks the key; openLoyaltyHomeLoading below uses the same default.
     */
    public fun openLoyaltyHome(deepLink: Int = -1): NavDirections =
        LoyaltyDirections.openLoyaltyHome(deepLink)

    public fun openLoyaltyHomeLoading(deepLink: Int = -1): NavDirections =
        LoyaltyDirections.openLoyaltyHomeLoading(deepLink)

    public fun openLoyaltyTransaction(showAll: Boolean = false): NavDirections =
        LoyaltyDirections.openLoyaltyTransaction(showAll)

    /**
     * Takes type before the item, the reverse of openLoyaltyPurchaseItem and
     * openLoyaltySuccessfulPurchase, which take the bundle first.
     */
    public fun openLoyaltyConfirmPurchase(type: Int, itemBundle: LoyaltyItemDetail): NavDirections =
        LoyaltyDirections.openLoyaltyConfirmPurchase(type, itemBundle)

    public fun openLoyaltyFAQ(): NavDirections = LoyaltyDirections.openLoyaltyFAQ()

    public fun openLoyaltyIntro(signupErrorPayload: LoyaltyHomeSignupErrorPayload): NavDirections =
        LoyaltyDirections.openLoyaltyIntro(signupErrorPayload)

    public fun openLoyaltyLevels(): NavDirections = LoyaltyDirections.openLoyaltyLevels()

    /**
     * The item arrives as a ready-made Bundle rather than the typed LoyaltyItemDetail used for
     * confirmation, so the caller decides which keys it holds.
     */
    public fun openLoyaltyPurchaseItem(itemBundle: Bundle, type: Int): NavDirections =
        LoyaltyDirections.openLoyaltyPurchaseItem(itemBundle, type)

    public fun openLoyaltyPurchaseList(): NavDirections =
        LoyaltyDirections.openLoyaltyPurchaseList()

    public fun openLoyaltyStarGuide(seasons: LoyaltySeasonsNto): NavDirections =
        LoyaltyDirections.openLoyaltyStarGuide(seasons)

    public fun openLoyaltyStore(): NavDirections = LoyaltyDirections.openLoyaltyStore()

    public fun openLoyaltySuccessfulPurchase(itemBundle: Bundle, type: Int): NavDirections =
        LoyaltyDirections.openLoyaltySuccessfulPurchase(itemBundle, type)

    public fun openLoyaltyTierUpgrade(seasonChange: SeasonChange, tierType: TierType): NavDirections
        = LoyaltyDirections.openLoyaltyTierUpgrade(seasonChange, tierType)
  }
}
