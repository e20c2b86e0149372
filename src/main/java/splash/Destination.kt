/*
 * Lists every outcome a splash flow can resolve to as a closed sealed hierarchy, so a when over
 * Destination can be exhaustive without an else branch. Cases without data are singleton objects
 * compared by identity, while cases carrying a ride, ride id, URL, download status or update info
 * are data classes compared by value.
 */
package splash

import taxi.tap30.passenger.domain.entity.ForceUpdateInfo
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.feature.splash.DownloadStatus

sealed class Destination {
    object Idle : Destination()

    object Loading : Destination()

    object DefaultDestination : Destination()

    data class BrateNor(val ride: Ride) : Destination()

    data class PrebookedRide(val ride: Ride) : Destination()

    data class Rate(val ride: Ride) : Destination()

    /**
     * Carries the target as a raw string, and nothing here checks its format.
     */
    data class MarketIntent(val url: String) : Destination()

    object Home : Destination()

    object SuperAppDestination : Destination()

    object Splash : Destination()

    object Unknown: Destination()

    data class UpdateGooglePlayService(
        val downloadStatus: DownloadStatus
    ) : Destination()

    data class OptionalUpdate(
        val optionalUpdateInfo: OptionalUpdateInfo
    ) : Destination()

    data class ForceUpdate(
        val forceUpdateInfo: ForceUpdateInfo
    ) : Destination()

    data class UntippedRide(val rideId: RideId) : Destination()

    data class RateById(
        val rideId: RideId
    ) : Destination()
}
