/*
 * Accepts and discards every home state, for places that need an observer but no reaction.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import taxi.tap30.passenger.feature.home.HomeViewModel

private object NoOpConsumer : (HomeViewModel.HomeState) -> Unit {
    override fun invoke(state: HomeViewModel.HomeState): Unit = Unit
}
