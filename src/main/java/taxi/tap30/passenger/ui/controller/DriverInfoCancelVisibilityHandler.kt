/*
 * Sets the visibility of the driver-info cancel-ride layout on each ride update. It combines a
 * safety status fixed at construction with the ride's driver and status.
 */
package taxi.tap30.passenger.ui.controller

import app.ride.safety.SafetyStatusViewModel
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import app.util3.setVisible

internal class DriverInfoCancelVisibilityHandler(
    private val status: SafetyStatusViewModel.Status,
    private val screen: GallaRoScreen
) : (Ride) -> Unit {
    override fun invoke(it: Ride) {
        // An in-progress safety status hides the cancel option whatever the ride state is.
        if (status is SafetyStatusViewModel.Status.InProgress) {
            screen.driverInfoBinding.driverInfoCancelRideLayout.setVisible(false)
        } else if (it.driver != null) {
            // With a driver present, cancelling is shown only for DRIVER_ASSIGNED or
            // DRIVER_ARRIVED, and any other status hides it.
            screen.driverInfoBinding.driverInfoCancelRideLayout.setVisible(
                listOf(
                    RideStatus.DRIVER_ASSIGNED,
                    RideStatus.DRIVER_ARRIVED
                ).contains(it.status)
            )
        } else {
            // Without a driver, there is nothing to cancel against.
            screen.driverInfoBinding.driverInfoCancelRideLayout.setVisible(false)
        }
    }
}
