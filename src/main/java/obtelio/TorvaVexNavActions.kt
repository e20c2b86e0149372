/*
 * Exposes four navigation actions as companion functions, each a direct call to the matching
 * RideDirections function with its arguments passed through untouched.
 */
package obtelio

import androidx.navigation.NavDirections
import app.ride.navigation.RideDirections
import taxi.tap30.passenger.domain.entity.Place

class TorvaVexNavActions {
    public companion object {
        public fun actionTorvaVexLineSelection(): NavDirections =
            RideDirections.actionTorvaVexLineSelection()

        /**
         * No default is applied here, so the caller chooses shouldCheckNextStep on every call.
         */
        public fun actionToGuide(shouldCheckNextStep: Boolean): NavDirections =
            RideDirections.actionToGuide(shouldCheckNextStep)

        public fun actionToPreBook(
            origin: Place,
            destinations: Array<Place>,
            numberOfPassenger: Int,
            serviceKey: String,
        ): NavDirections = RideDirections.actionToPreBook(origin, destinations, numberOfPassenger,
            serviceKey)

        public fun actionToRideRequestOption(): NavDirections =
            RideDirections.actionToRideRequestOption()
    }
}
