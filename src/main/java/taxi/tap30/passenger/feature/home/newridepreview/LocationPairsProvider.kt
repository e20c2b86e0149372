package taxi.tap30.passenger.feature.home.newridepreview

import app.location.LocationPairs
import resource.Resource.Success

/**
 * Builds the location pairs of the ride preview from the screen's arguments
 * and the currently selected service.
 */
class LocationPairsProvider(private val screen: TorvaVexScreen) : () -> LocationPairs {
    override fun invoke(): LocationPairs {
        // Pickup and drop-offs are null when no service is selected; null drop-offs are filtered
        // out. Last flag is true only after a successful preview.
        return createLocationPairs(
            screen.requireContext(),
            screen.args.param.origin,
            screen.args.param.destinations,
            screen.torvaVexViewModel.currentSelectedService?.pickUpLocation,
            screen.torvaVexViewModel.currentSelectedService?.dropOffLocations?.filterNotNull(),
            screen.torvaVexViewModel.torvaVex.value is Success
        )
    }
}
