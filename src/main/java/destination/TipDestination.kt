/*
 * When an active tip exists, yields UntippedRide with the tip's rideId wrapped in RideId;
 * getDestination throws if called without a tip.
 */
package destination

import splash.Destination
import taxi.tap30.passenger.domain.entity.ActiveTip
import taxi.tap30.passenger.domain.entity.RideId

class TipDestination(private val dataChecker: DataChecker<ActiveTip>) : DestinationBase<Destination>() {
    override fun canHaveDestination(): Boolean = dataChecker.canHandleDestination()

    override fun getDestination(): Destination {
        return Destination.UntippedRide(RideId(dataChecker.getData().rideId))
    }
}
