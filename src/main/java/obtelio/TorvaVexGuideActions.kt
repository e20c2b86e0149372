/*
 * Exposes four navigation actions as companion functions, each passing its arguments unchanged to
 * the matching RideDirections function and returning the NavDirections that function builds.
 */
package obtelio

import androidx.navigation.NavDirections
import app.ride.navigation.RideDirections
import taxi.tap30.passenger.domain.entity.Place

class TorvaVexGuideActions {
    public companion object {
        public fun actionTorvaVexLineSelection(): NavDirections =
            RideDirections.actionTorvaVexLineSelection()

        public fun actionToGuide(shouldCheckNextStep: Boolean): NavDirections =
            RideDirections.actionToGuide(shouldCheckNextStep)

        /**
         * Origin, destinations, passenger count and service key are passed by position, in the
         * same order they are received.
         */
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
