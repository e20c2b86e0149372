package taxi.tap30.passenger.feature.home.ride.request

import app.map3.AbstractMapController
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

// Moves the origin to the one carried by the current ride deep link, if any.
internal class ApplyDeepLinkOrigin(
    private val screen: RideRequestScreen,
    private val pending: Boolean,
) : (AbstractMapController) -> Unit {
    /**
     * Records the pending flag before reading the deep link, even when no origin is applied.
     */
    override fun invoke(applyOnMap: AbstractMapController) {
        screen.isPendingAction = pending
        when (val it = screen.deepLinkRepository.currentDeepLink()) {
            is DeepLinkDefinition.RideLocationsSelected -> {
                // A ride deep link without an origin leaves the current origin unchanged.
                it.origin?.let { origin ->
                    screen.selectOrigin(origin, false)
                }
            }

            else -> {}
        }
    }
}
