/*
 * Decides on each ride update whether the cancel ride container is shown. The payment status is
 * fixed when this object is built, so a credit payment keeps the container hidden for every ride
 * passed in later.
 */
package taxi.tap30.passenger.ui.controller

import app.util3.setVisible
import taxi.tap30.passenger.domain.entity.PaymentStatus
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * Updates the cancel ride container's visibility from the payment status and the ride.
 */
class CancelRideVisibilityUpdater(
    val paymentStatus: PaymentStatus,
    val controller: GallaRoController
) : (Ride) -> Unit {

    override fun invoke(it: Ride) {
        if (paymentStatus is PaymentStatus.CreditPaymentStatus) {
            controller.cancelRideContainer.setVisible(false)
        } else if (it.driver != null) {
            // A non-credit ride with a driver and status DRIVER_ARRIVED or DRIVER_ASSIGNED shows
            // the container. With that driver, any other status hides it.
            controller.cancelRideContainer.setVisible(it.status in listOf(
                RideStatus.DRIVER_ASSIGNED,
                RideStatus.DRIVER_ARRIVED
            ))
        } else {
            controller.cancelRideContainer.setVisible(false)
        }
    }
}
