/*
 * Builds NavDirections for ride screens by delegating to RideDirections, through companion
 * functions so callers need no instance. Arguments are forwarded under the generated parameter
 * names, and for pre-booking the ttl value is what becomes numberOfPassenger.
 */
package obtelio

import androidx.navigation.NavDirections
import app.ride.navigation.RideDirections
import taxi.tap30.passenger.domain.entity.Place

class TorvaVexActions {
    companion object {
        fun actionTorvaVexLineSelection(): NavDirections = RideDirections.actionTorvaVexLineSelection()

        /**
         * The guide flag is passed on as shouldCheckNextStep.
         */
        fun actionToGuide(guide: Boolean): NavDirections = RideDirections.actionToGuide(shouldCheckNextStep = guide)

        /**
         * Destinations may contain null entries; they are skipped when building the navigation arguments.
         */
        fun actionToPreBook(
            origin: Place,
            destinations: Array<Place?>,
            ttl: Int,
            serviceKey: String,
        ): NavDirections = RideDirections.actionToPreBook(
            origin = origin,
            destinations = destinations.filterNotNull().toTypedArray(),
            numberOfPassenger = ttl,
            serviceKey = serviceKey,
        )

        fun actionToRideRequestOption(): NavDirections = RideDirections.actionToRideRequestOption()
    }
}
