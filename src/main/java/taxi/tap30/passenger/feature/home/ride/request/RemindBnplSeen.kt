/*
 * Callback that forwards to the home view model's remindBNPLSeen.
 */
package taxi.tap30.passenger.feature.home.ride.request

class RemindBnplSeen(private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        screen.homeViewModel.remindBNPLSeen()
    }
}
