/*
 * When optional update info is present, yields OptionalUpdate carrying that info unchanged;
 * getDestination throws if called while canHaveDestination is false.
 */
package destination

import splash.Destination
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

class UpdateDestination(private val dataChecker: DataChecker<OptionalUpdateInfo>) :
    DestinationBase<Destination>() {

    override fun canHaveDestination(): Boolean = dataChecker.canHandleDestination()

    override fun getDestination(): Destination {
        val data = dataChecker.getData()
        return Destination.OptionalUpdate(data)
    }
}
