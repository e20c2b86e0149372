/*
 * Handles the safety button by logging the safety event, then navigating through the screen's nav
 * controller to the safety share dialog with "origin" as its argument.
 */
package taxi.tap30.passenger.feature.home.ride.request

import analytics.log
import androidx.navigation.fragment.findNavController
import origin.RideNavActions
import safety.SafetyEvents

internal class SafetyClickAction(
    private val screen: RideRequestScreen,
) : () -> Unit {
    override fun invoke() {
        log(SafetyEvents.safetyAfterRideSelect)
        screen.findNavController().navigate(
            RideNavActions.actionGlobalSafetyWithShareDialog("origin"),
        )
    }
}
