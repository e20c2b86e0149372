/*
 * Copies the ride's disclaimer price into the home state, overwriting any earlier value and
 * leaving every other field untouched.
 */
package taxi.tap30.passenger.feature.home

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.home.HomeViewModel.HomeState

internal class DisclaimerPriceReducer(private val ride: Ride) : (HomeState) -> HomeState {
    override fun invoke(currentState: HomeState): HomeState {
        return currentState.copy(disclaimerRidePrice = ride.disclaimerRidePrice)
    }
}
