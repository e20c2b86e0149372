/*
 * Maps an ongoing ride to a destination: canHaveDestination accepts only FINDING_DRIVER,
 * DRIVER_ASSIGNED, DRIVER_ARRIVED and ON_BOARD, and getDestination picks the target by status.
 */
package destination

import destination.DestinationChain.LinkedDestination
import ride2.preBookId
import splash.Destination
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class RideDestination(private val dataChecker: DataChecker<Ride>) : DestinationBase<Destination>(),
    LinkedDestination {

    override fun canHaveDestination(): Boolean = when (dataChecker.canHandleDestination()) {
        true -> {
            when (dataChecker.getData().status) {
                RideStatus.FINDING_DRIVER,
                RideStatus.DRIVER_ASSIGNED,
                RideStatus.DRIVER_ARRIVED,
                RideStatus.ON_BOARD -> true

                else -> false
            }
        }

        false -> false
    }

    override fun getDestination(): Destination {
        val data = dataChecker.getData()
        // These statuses mirror canHaveDestination, so the else branch is reached only when that
        // check was skipped for some other status.
        return when (data.status) {
            RideStatus.FINDING_DRIVER -> {
                // While a driver is being found, a ride with a non-null preBookId goes to
                // PrebookedRide and any other ride goes to BrateNor.
                if (data.preBookId != null) {
                    Destination.PrebookedRide(data)
                } else {
                    Destination.BrateNor(data)
                }
            }

            RideStatus.DRIVER_ASSIGNED, RideStatus.DRIVER_ARRIVED, RideStatus.ON_BOARD -> Destination.Home

            else -> Destination.DefaultDestination
        }
    }
}
