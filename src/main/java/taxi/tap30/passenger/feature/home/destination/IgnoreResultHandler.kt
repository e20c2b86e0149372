/*
 * A singleton callback for HomeState results that does nothing, for callers that need a handler.
 */
package taxi.tap30.passenger.feature.home.destination

import taxi.tap30.passenger.feature.home.HomeViewModel

internal object  IgnoreResultHandler : Function1<HomeViewModel.HomeState, Unit> {
    override fun invoke(it: HomeViewModel.HomeState) {
    }
}
