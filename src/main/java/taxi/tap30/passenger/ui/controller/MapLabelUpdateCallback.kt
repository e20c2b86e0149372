/*
 * Callback that forwards a new map label, together with the current active ride, to the screen's
 * updateMapLabel2.
 */
package taxi.tap30.passenger.ui.controller

import label.LabelContent
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.ride.RideViewModel

/**
 * Callback for updating map label
 *
 * */
class MapLabelUpdateCallback(
    private val screen: GallaRoScreen,
    private val stateModel: RideViewModel.RideViewModelStateModel
) : (LabelContent) -> Unit {
    override fun invoke(it: LabelContent) {
        // activeRide.data is read at call time and cast to Ride. A null or non-Ride value makes
        // the cast throw.
        screen.updateMapLabel2(it, stateModel.activeRide.data as Ride)
    }
}
