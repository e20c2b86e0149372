/*
 * Yields RateById for the active rating's rideId when a rating is present; getDestination assumes
 * canHaveDestination returned true, since getData throws otherwise.
 */
package destination

import splash.Destination
import taxi.tap30.passenger.domain.entity.ActiveRating

class RatingDestination(private val dataChecker: DataChecker<ActiveRating>) :
    DestinationBase<Destination>() {
    override fun canHaveDestination(): Boolean = dataChecker.canHandleDestination()

    override fun getDestination(): Destination {
        val data = dataChecker.getData()
        return Destination.RateById(data.rideId)
    }
}
