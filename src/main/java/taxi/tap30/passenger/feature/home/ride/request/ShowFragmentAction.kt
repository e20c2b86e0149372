/*
 * Callback that asks the screen's tracker to show the OpenBNPLHome destination, passing false,
 * from the screen's activity.
 */
package taxi.tap30.passenger.feature.home.ride.request

import deeplink.AppDestination

class ShowFragmentAction(private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        screen.tracker.showFragment(screen.requireActivity(), AppDestination.OpenBNPLHome(false))
    }
}
