/*
 * A home-state callback that ignores every state passed to it.
 */
package taxi.tap30.passenger.feature.home.destination

import taxi.tap30.passenger.feature.home.HomeViewModel

object NoOpSelectionHandler : Function1<HomeViewModel.HomeState, Unit> {

    override fun invoke(it: HomeViewModel.HomeState) {
        // No-Op
    }
}
