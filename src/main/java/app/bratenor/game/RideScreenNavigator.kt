/*
 * Exposes ride-flow navigation through a companion object; each method passes its arguments
 * unchanged to the matching RideFlowActions factory and returns its NavDirections.
 */
package app.bratenor.game

import androidx.navigation.NavDirections
import java.io.Serializable
import app.ride.navigation.RideFlowActions

class RideScreenNavigator {
    companion object {
        fun openCancellationRideReason(rideId: String, cancellationReason: Serializable): NavDirections =
            RideFlowActions.openCancellationRideReason(rideId, cancellationReason)

        fun openShareRide(): NavDirections = RideFlowActions.openShareRide()

        fun openWebViewScreen(url: String): NavDirections = RideFlowActions.openWebViewScreen(url)
    }
}
