/*
 * Models every in-app navigation target as one closed hierarchy: targets without arguments are
 * singleton objects, and targets that need data are data classes holding it. Because the hierarchy
 * is sealed, a when over Destination can be exhaustive.
 */
package deeplink

import java.io.Serializable

/**
 * Being Serializable, any Destination can be put into a Bundle or an Intent. Deserializing one of
 * the plain objects gives a new instance, so match them with is rather than ===.
 */
sealed class Destination : Serializable {

    // Destinations that carry no arguments
    object TripsMenuDestination : Destination()
    object BnplMenuDestination : Destination()
    object FavoriteMapMenuDestination : Destination()
    object RewardMenuDestination : Destination()
    object RideHistoryMenuDestination : Destination()
    object LoyaltyTiersDestination : Destination()
    object LoyaltyHistoryDestination : Destination()
    object FavoriteListMenuDestination : Destination()
    object LoyaltyPointsDestination : Destination()
    object LoyaltyRewardsDestination : Destination()
    object DorviRaMenuDestination : Destination()
    object ProfileMenuDestination : Destination()
    object LoyaltyHomeDestination : Destination()
    object InboxMenuDestination : Destination()
    object PassengerReferralMenuDestination : Destination()
    object GiftMenuDestination : Destination()
    object SafetyMenuDestination : Destination()
    data class SupportMenuDestination(val hasUnreadCount: Boolean) : Destination()


    data class TicketDetailsDestination(val ticketId: String) : Destination()


    data class InboxMessageDestination(val id: String) : Destination()

    /**
     * A null uri still forms a valid BankResult.
     */
    data class BankResult(val uri: String?) : Destination()

    /**
     * The amount defaults to null, so CreditMenuDestination() carries no amount.
     */
    data class CreditMenuDestination(val amount: Long? = null) : Destination()


}
