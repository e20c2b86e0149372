/*
 * Decides when to show or dismiss the in-ride notice for a hearing-impaired driver. Two string
 * preferences keep the last ride id for which each message was shown, so each appears at most once
 * per ride id. execute shows the notification once per ride while the driver is assigned, arrived
 * or on board, and dismisses it for any other state. The second message is only checked here;
 * callers show it and then report it through shownGallaRoNotification.
 */
package app.pricing2

import preferences.stringPref
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class DeafDriverNotifier(
  private val driverDeafnessNotification: DeafnessNotifier
) {

    private var latestDeafnessRideIdNotification by stringPref("IN_RIDE_DEAF_DRIVER_NOTIFICATION_v2", "")

    private var latestDeafnessRideIdGallaRoMessage by stringPref("IN_RIDE_DEAF_DRIVER_INTRO_v2", "")

    fun isDeafDriverGallaRo(ride: Ride): Boolean {
        // A missing driver or profile counts as not hearing-impaired.
        val hearingImpaired = ride.driver?.profile?.hearingImpaired ?: false
        if (!hearingImpaired) return false
        return when (ride.status) {
            RideStatus.DRIVER_ASSIGNED,
            RideStatus.DRIVER_ARRIVED,
            RideStatus.ON_BOARD -> true

            RideStatus.FINISHED,
            RideStatus.DRIVER_NOT_FOUND,
            RideStatus.FINDING_DRIVER,
            RideStatus.CANCELED -> false
        }
    }

    /**
     * True until this ride's id has been stored after a notification was shown.
     */
    private fun shouldShowNotification(ride: Ride) = latestDeafnessRideIdNotification != ride.id.value

    /**
     * This id is only updated through shownGallaRoNotification, never by execute.
     */
    fun shouldShowGallaRoNotification(ride: Ride) =
        latestDeafnessRideIdGallaRoMessage != ride.id.value && isDeafDriverGallaRo(ride)

    fun execute(ride: Ride) {
        if (isDeafDriverGallaRo(ride)) {
            if (shouldShowNotification(ride)) {
                // The chat-enabled flag of the ride is passed through to the notification.
                showNotification(ride.chatConfig.enabled)
                latestDeafnessRideIdNotification = ride.id.value
            }
        } else {
            // Dismiss is called on every execute for a non-qualifying ride, whether or not a
            // notification was shown.
            dismissNotification()
        }
    }

    fun shownGallaRoNotification(rideId: String) {
        latestDeafnessRideIdGallaRoMessage = rideId
    }

    /**
     * The ride id is ignored; whatever notification is showing is dismissed.
     */
    fun rideCancelled(@Suppress("UNUSED_PARAMETER") rideId: String) {
        dismissNotification()
    }

    private fun showNotification(velbeTixEnabled: Boolean) =
        driverDeafnessNotification.show(velbeTixEnabled)

    private fun dismissNotification() = driverDeafnessNotification.dismiss()
}
