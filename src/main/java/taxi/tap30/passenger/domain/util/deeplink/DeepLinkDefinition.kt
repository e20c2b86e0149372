/*
 * Describes where a deep link can send the passenger, with each case carrying the NavRoute that
 * navigation follows. Menu cases can be looked up from a URI path, and that lookup returns null
 * for paths it does not know. Callers build the other cases directly: back, none, fallback, tip,
 * credit, ticketing, inbox detail, VelbeTix and ride locations. Every case is Serializable. The
 * companion factories build RideLocationsSelected with zero waiting time and no return trip unless
 * told otherwise.
 */
package taxi.tap30.passenger.domain.util.deeplink

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zalrerex.cartographer.LatLng
import deeplink.AppDestination
import deeplink.Destination.GiftMenuDestination
import deeplink.Destination.BankResult as BankResultMenuDestination
import deeplink.Destination.BnplMenuDestination
import deeplink.Destination.CreditMenuDestination
import deeplink.Destination.FavoriteListMenuDestination
import deeplink.Destination.InboxMenuDestination
import deeplink.Destination.InboxMessageDestination
import deeplink.Destination.LoyaltyPointsDestination
import deeplink.Destination.LoyaltyHomeDestination
import deeplink.Destination.LoyaltyHistoryDestination
import deeplink.Destination.LoyaltyRewardsDestination
import deeplink.Destination.LoyaltyTiersDestination
import deeplink.Destination.ProfileMenuDestination
import deeplink.Destination.RewardMenuDestination
import deeplink.Destination.DorviRaMenuDestination
import deeplink.Destination.PassengerReferralMenuDestination
import deeplink.Destination.RideHistoryMenuDestination
import deeplink.Destination.SafetyMenuDestination
import deeplink.Destination.TripsMenuDestination
import deeplink.Destination.SupportMenuDestination
import deeplink.Destination.TicketDetailsDestination
import deeplink.NavRoute
import java.io.Serializable
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Holds the route for a case. Subclasses that override deepLinkDestination return their own value,
 * not the one given to this constructor.
 */
sealed class DeepLinkDefinition(
    open val deepLinkDestination: NavRoute
) : Serializable {

    /**
     * Narrows the route to a MenuRoute, so every menu case opens a screen inside the menu.
     */
    sealed class Destination(override val deepLinkDestination: NavRoute.MenuRoute) :
        DeepLinkDefinition(deepLinkDestination) {

        companion object {
            /**
             * Removes at most one leading and one trailing slash, lowercases the rest and looks
             * for an exact match. For example, "/Loyalty/Home/" becomes "loyalty/home" and gives
             * LoyaltyHome, but "//profile" only becomes "/profile" and gives null. Extra segments
             * or query text also give null.
             */
            fun getDeepLinkByUri(uri: String): Destination? {
                // Both "payment" and "tippayment" give a BankResult holding the normalized path,
                // not the raw uri. No path here gives InboxMessage.
                return when (val path = uri.removePrefix(prefix = "/").removeSuffix(suffix = "/")
                    .lowercase()) {
                    "profile" -> Profile
                    "support" -> Support
                    "setting" -> Setting
                    "payment", "tippayment" -> BankResult(path)
                    "favorite" -> Favorite
                    "inbox" -> Inbox
                    "redeem" -> Redeem
                    "refer/driver" -> ReferDriver
                    "refer/passenger" -> ReferPassenger
                    "loyalty/home" -> LoyaltyHome
                    "loyalty/purchasedlist" -> LoyaltyPurchasedList
                    "loyalty/store" -> LoyaltyStore
                    "loyalty/guide" -> LoyaltyGuide
                    "loyalty/tierbenefits" -> LoyaltyTierBenefits
                    "bnpl" -> Bnpl
                    "adventure" -> Adventure
                    "ridehistory" -> RideHistory
                    "safety" -> Safety
                    "prebookridedetail" -> PrebookRideDetail
                    else -> null
                }
            }
        }

        object Profile : Destination(NavRoute.MenuRoute(ProfileMenuDestination))
        object Support : Destination(NavRoute.MenuRoute(SupportMenuDestination(false)))
        object Favorite : Destination(NavRoute.MenuRoute(FavoriteListMenuDestination))
        object Setting : Destination(NavRoute.MenuRoute(TripsMenuDestination))

        /**
         * The uri is nullable, but getDeepLinkByUri always passes the non-null normalized path.
         */
        data class BankResult(val uri: String?) :
            Destination(NavRoute.MenuRoute(BankResultMenuDestination(uri)))

        object Redeem : Destination(NavRoute.MenuRoute(RewardMenuDestination))
        object Inbox : Destination(NavRoute.MenuRoute(InboxMenuDestination))
        object ReferDriver : Destination(NavRoute.MenuRoute(DorviRaMenuDestination))
        object ReferPassenger : Destination(NavRoute.MenuRoute(PassengerReferralMenuDestination))
        object LoyaltyHome : Destination(NavRoute.MenuRoute(LoyaltyHomeDestination))
        object LoyaltyPurchasedList :
            Destination(NavRoute.MenuRoute(LoyaltyHistoryDestination))

        object LoyaltyStore : Destination(NavRoute.MenuRoute(LoyaltyRewardsDestination))
        object LoyaltyGuide : Destination(NavRoute.MenuRoute(LoyaltyPointsDestination))
        object LoyaltyTierBenefits :
            Destination(NavRoute.MenuRoute(LoyaltyTiersDestination))

        object Bnpl : Destination(NavRoute.MenuRoute(BnplMenuDestination))
        object Adventure : Destination(NavRoute.MenuRoute(GiftMenuDestination))
        object RideHistory : Destination(NavRoute.MenuRoute(RideHistoryMenuDestination))
        /**
         * Only a caller that already has a message id can build this, since no URI path maps to
         * it.
         */
        data class InboxMessage(val id: String) :
            Destination(NavRoute.MenuRoute(InboxMessageDestination(id)))

        object Safety : Destination(NavRoute.MenuRoute(SafetyMenuDestination))
        /**
         * Uses the same menu destination as RideHistory, so both paths open the same route.
         */
        object PrebookRideDetail :
            Destination(NavRoute.MenuRoute(RideHistoryMenuDestination))
    }

    /**
     * Uses BackRoute, so following it steps back instead of opening a screen.
     */
    object Back : DeepLinkDefinition(NavRoute.BackRoute)

    /** No link to follow: set in place of a pending one so that it is not replayed. */
    object None : DeepLinkDefinition(NavRoute.UpRoute)

    /**
     * Opens the Jobs fragment destination.
     */
    object Fallback : DeepLinkDefinition(
        NavRoute.FragmentRoute(
            AppDestination.Jobs
        )
    )

    /**
     * Passes the amount on as text to the Tip destination. It is null when not given.
     */
    data class Tip(val amount: String? = null) :
        DeepLinkDefinition(NavRoute.FragmentRoute(AppDestination.Tip(amount)))

    /**
     * The amount defaults to null, but the route has no default, so every caller must supply one.
     * Equality and copy cover both fields.
     */
    data class Credit(
        val amount: Long? = null,
        override val deepLinkDestination: NavRoute.MenuRoute,
    ) :
        DeepLinkDefinition(NavRoute.MenuRoute(CreditMenuDestination(amount)))

    /**
     * As with Credit, the passed deepLinkDestination is what the property returns; the
     * TicketDetailsDestination built from id only reaches the superclass constructor.
     */
    data class Ticketing(
        val id: String,
        override val deepLinkDestination: NavRoute.MenuRoute,
    ) :
        DeepLinkDefinition(NavRoute.MenuRoute(TicketDetailsDestination(id)))

    /**
     * The route is the Favorites fragment whatever the id is. The id is kept only as a field of
     * this case.
     */
    data class InboxDetail(val id: String) :
        DeepLinkDefinition(NavRoute.FragmentRoute(AppDestination.Favorites))

    /**
     * The ride id is wrapped in RideId when the fragment destination is built. The other fields go
     * through unchanged.
     */
    data class VelbeTix(
        val rideId: String,
        val chatRoomId: String,
        val title: String,
        val phoneNumber: String,
        val description: String,
        val plateNumber: DriverPlateNumber,
    ) : DeepLinkDefinition(
        NavRoute.FragmentRoute(
            AppDestination.VelbeTix(
                rideId = RideId(rideId),
                chatRoomId = chatRoomId,
                title = title,
                phoneNumber = phoneNumber,
                description = description,
                plateNumber = plateNumber,
            )
        )
    ) {
        @Keep
        data class PlateNumberNto(
            @SerializedName("iranText") val iranText: String,
            @SerializedName("iranNumber") val iranNumber: String,
            @SerializedName("plateNumber") val plateNumber: String,
            @SerializedName("bgColor") val bgColor: String,
            @SerializedName("textColor") val textColor: String
        ) : Serializable
    }

    /**
     * Uses UpRoute. Its payload carries the chosen origin, destinations, service key, any earlier
     * error, waiting time and return-trip flag.
     */
    data class RideLocationsSelected(
        val origin: LatLng?,
        val destinations: List<LatLng>,
        val serviceKeySelected: String? = null,
        val previousError: String? = null,
        val waitingTime: Int,
        val hasReturn: Boolean
    ) : DeepLinkDefinition(NavRoute.UpRoute) {
        /**
         * Built again on each read. It is null when no service key was selected, and otherwise
         * wraps the raw string.
         */
        val serviceKey: TorvaVexServiceKey?
            get() = serviceKeySelected?.let { TorvaVexServiceKey(it) }
    }

    companion object {
        /**
         * Copies the varargs into a list. With no arguments, the result has an empty destination
         * list and a null origin.
         */
        fun createForDestinations(vararg destinations: LatLng): RideLocationsSelected =
            RideLocationsSelected(
                origin = null,
                destinations = destinations.toList(),
                waitingTime = 0,
                hasReturn = false
            )

        /**
         * Sets only the origin, with an empty destination list and no service key or error.
         */
        fun createForOrigin(origin: LatLng): RideLocationsSelected = RideLocationsSelected(
            origin = origin,
            destinations = emptyList(),
            waitingTime = 0,
            hasReturn = false
        )

        /**
         * The declared return type is DeepLinkDefinition, so a caller must cast it to read the
         * RideLocationsSelected fields. Note that the parameter named destination is a list.
         */
        fun createForTorvaVex(
            origin: LatLng,
            destination: List<LatLng>,
            serviceKeySelected: String?,
            previousError: String?,
            waitingTime: Int = 0,
            hasReturn: Boolean = false
        ): DeepLinkDefinition =
            RideLocationsSelected(
                origin = origin,
                destinations = destination,
                serviceKeySelected = serviceKeySelected,
                previousError = previousError,
                waitingTime = waitingTime,
                hasReturn = hasReturn,
            )
    }
}
