/*
 * Picks the splash Destination by feeding the active ride, block state, pending rating, pending
 * tip and optional update into a DestinationChain. The resolver keeps no state beyond the
 * repository, so each call recomputes the result from its arguments and the repository's current
 * values.
 */
package splash

import app.features.FeatureFlags
import app.remote.UpdateRepository
import destination.BlockedDestination
import destination.DataChecker
import destination.DestinationChain
import destination.RatingDestination
import destination.RideDestination
import destination.TipDestination
import destination.UpdateDestination
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.ActiveTip
import taxi.tap30.passenger.domain.entity.BlockStateDto
import taxi.tap30.passenger.domain.entity.Ride

class DestinationResolver(
    private val updateRepository: UpdateRepository,
) {
    fun getDestination(
        currentActiveRide: Ride?,
        activeRating: ActiveRating?,
        activeTip: ActiveTip?,
        blockState: BlockStateDto?
    ): Destination {
        // Each nullable input is wrapped in a DataChecker and given its own link, in the order
        // ride, block state, rating, tip, update.
        val result = DestinationChain
            .with(RideDestination(DataChecker(currentActiveRide)))
            .then(BlockedDestination(DataChecker(blockState)))
            .then(RatingDestination(DataChecker(activeRating)))
            .then(TipDestination(DataChecker(activeTip)))
            .then(
                UpdateDestination(
                    DataChecker(
                        // The optional update is only offered when the repository allows showing it
                        updateRepository.optionalUpdate().value.takeIf {
                            // Inside takeIf, optionalUpdate().value is read before this check, and
                            // a false result yields null and an empty DataChecker.
                            updateRepository.shouldShowOptionalUpdate()
                        }
                    )
                )
            )
            .getOrDefault(Destination.SuperAppDestination.takeIf { FeatureFlags.superApp.enabled } ?: Destination.DefaultDestination)
        return result
    }
}
