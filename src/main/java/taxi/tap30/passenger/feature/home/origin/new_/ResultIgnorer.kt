/*
 * Accepts and discards every safety status state, for places that need an observer but no
 * reaction.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import app.ride.safety.SafetyStatusViewModel

private object ResultIgnorer : (SafetyStatusViewModel.State) -> Unit {
    override fun invoke(state: SafetyStatusViewModel.State) = Unit
}
