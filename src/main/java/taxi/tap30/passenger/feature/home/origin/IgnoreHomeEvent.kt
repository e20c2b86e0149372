/*
 * A home-state handler that ignores every state it receives and returns Unit.
 */
package taxi.tap30.passenger.feature.home.origin

import taxi.tap30.passenger.feature.home.HomeViewModel

object IgnoreHomeEvent : (HomeViewModel.HomeState) -> Unit {
    override fun invoke(state: HomeViewModel.HomeState) = Unit

}
