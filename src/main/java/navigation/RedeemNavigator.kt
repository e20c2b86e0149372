package navigation

/** A host screen that can open the rewards list after a voucher is redeemed inside it. */
interface RedeemNavigator {
    fun navigateToRewardScreen()
}
