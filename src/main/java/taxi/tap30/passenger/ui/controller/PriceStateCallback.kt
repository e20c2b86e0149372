/*
 * Callback that forwards a price string to the screen together with the ride state model captured
 * at construction.
 */
package taxi.tap30.passenger.ui.controller

import taxi.tap30.passenger.feature.ride.RideViewModel

/**
 * Callback for rendering the price state
 *
 * */
class PriceStateCallback(
    private val screen: GallaRoScreen,
    private val stateModel: RideViewModel.RideViewModelStateModel
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        // A null value is passed through unchanged for renderPriceState to handle.
        screen.renderPriceState(value, stateModel)
    }
}
