/*
 * Accepts each safety status state and discards it with no effect.
 */
package taxi.tap30.passenger.feature.home.origin

import app.ride.safety.SafetyStatusViewModel

object NoOpEventHandler : (SafetyStatusViewModel.State) -> Unit {
    override fun invoke(it: SafetyStatusViewModel.State) = Unit

}
