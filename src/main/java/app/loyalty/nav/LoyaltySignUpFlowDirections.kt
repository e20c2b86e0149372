/*
 * Collects the loyalty navigation actions available from the sign-up flow: every function but one
 * forwards its arguments to LoyaltyDirections and returns the NavDirections built there. The
 * exception is the birthday step, which builds its NavDirections locally from a ViewIds action id.
 * No state is held, so the functions may be called in any order.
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

class LoyaltySignUpFlowDirections {
  public companion object {
    public fun openLoyaltyHome(deepLink: Int = -1): NavDirections =
        LoyaltyDirections.openLoyaltyHome(deepLink)

    public fun openLoyaltyHomeLoading(deepLink: Int = -1): NavDirections =
        LoyaltyDirections.openLoyaltyHomeLoading(deepLink)

    public fun openLoyaltyTransaction(showAll: Boolean = false): NavDirections =
        LoyaltyDirections.openLoyaltyTransaction(showAll)

    /**
     * Unlike the other functions, this does not go through LoyaltyDirections:
     * ActionOnlyNavDirections pairs the action id with an empty argument bundle, so the birthday
     * destination receives no arguments from here.
     */
    public
        fun actionOpenLoyaltySignUpBirthday(): NavDirections =
        ActionOnlyNavDirections(ViewIds.action_open_loyalty_SignUp_birthday)

    public fun openLoyaltyConfirmPurchase(type: Int, itemBundle: LoyaltyItemDetail): NavDirections =
        LoyaltyDirections.openLoyaltyConfirmPurchase(type, itemBundle)

    public fun openLoyaltyFAQ(): NavDirections = LoyaltyDirections.openLoyaltyFAQ()

    /**
     * signupErrorPayload is required and non-null; there is no argument-free way to open the intro
     * from this class.
     */
    public fun openLoyaltyIntro(signupErrorPayload: LoyaltyHomeSignupErrorPayload): NavDirections =
        LoyaltyDirections.openLoyaltyIntro(signupErrorPayload)

    public fun openLoyaltyLevels(): NavDirections = LoyaltyDirections.openLoyaltyLevels()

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
