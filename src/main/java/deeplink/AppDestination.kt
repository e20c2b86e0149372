/*
 * Lists the targets a deep link or navigation step can resolve to, as a closed set that Java
 * serialization can write. Targets with no input are singleton objects. Targets that need input
 * are data classes whose constructor fields carry it, so two instances with equal fields are
 * equal. Because the class is sealed, a when over AppDestination can be exhaustive without an else
 * branch.
 */
package deeplink

import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId

sealed class AppDestination: Serializable {
    object Home: AppDestination()
    object Trips : AppDestination()
    object Help: AppDestination()
    object Settings2: AppDestination()
    object Profile2: AppDestination()
    object ExitApp: AppDestination()
    object Login: AppDestination()
    object Blank: AppDestination()
    object Quit: AppDestination()
    object Wallet: AppDestination()
    object Favorites: AppDestination()
    object Jobs: AppDestination()
    object Error: AppDestination()

    data class Favorite(val isSelectingFavorite: Boolean) : AppDestination()
    data class WebView(val url: String) : AppDestination()
    /**
     * amount defaults to null, so Tip() is a valid destination with no preset amount.
     */
    data class Tip(val amount: String? = null): AppDestination()
    data class ArticleDetailDestination(val article: Article): AppDestination()
    /**
     * focusOnTypingEnabled is the only var in the hierarchy. It takes part in the generated equals
     * and hashCode, so changing it after the instance is stored in a hash-based collection changes
     * its hash.
     */
    data class VelbeTix(val rideId: RideId, val chatRoomId: String, val phoneNumber: String, val title: String, val description: String, val plateNumber: Serializable, var focusOnTypingEnabled :Boolean = false): AppDestination()
    data class BrateNor(
        val nearDriverCount: Int,
        val urgent: Boolean,
        val officialPrice: Boolean,
        val cancelRideRequest: Boolean,
        val ride: Ride,
    ): AppDestination()

    data class OpenBNPLHome(val onBoardingShown: Boolean): AppDestination()
    /**
     * rideId is a plain String here, unlike the RideId type in VelbeTix.
     */
    data class CancellationRideReason(val rideId: String, val cancellationReason: CancellationReason): AppDestination()
    data class SupportAndTicketing(val showMessages: Boolean): AppDestination()
    data class TicketDetails(val id: String): AppDestination()

    data class RideEditDestination(val ride: Ride): AppDestination()
}
