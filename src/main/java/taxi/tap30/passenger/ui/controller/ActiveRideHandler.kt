/*
 * Callback that takes a string it ignores and redraws the driver marker on GallaRoScreen from the
 * active ride held in the view model state.
 */
package taxi.tap30.passenger.ui.controller

import kotlin.jvm.internal.Lambda
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.ride.RideViewModel

class ActiveRideHandler(
    private val state: RideViewModel.RideViewModelStateModel,
    private val screen: GallaRoScreen
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(request: String) {
        // Returns without touching the screen while no active ride data is loaded.
        val data: Ride = state.activeRide.data ?: return
        screen.updateDriverMarker2(data)
    }
}
