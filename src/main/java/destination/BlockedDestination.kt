/*
 * Offers a destination only when a block state is present, then always returns Destination.Unknown
 * without reading that state; it can serve as a chain link.
 */
package destination

import destination.DestinationChain.LinkedDestination
import splash.Destination
import taxi.tap30.passenger.domain.entity.BlockStateDto

class BlockedDestination(private val dataChecker: DataChecker<BlockStateDto>) :
    DestinationBase<Destination>(), LinkedDestination {
    override fun canHaveDestination(): Boolean {
        return dataChecker.canHandleDestination()
    }

    override fun getDestination(): Destination {
        return Destination.Unknown
    }
}
