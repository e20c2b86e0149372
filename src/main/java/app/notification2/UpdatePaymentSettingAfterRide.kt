/*
 * Suspends for as long as the ride flow lasts and runs the payment-setting task each time the
 * ride's status changes to FINISHED. Repeated updates while the ride stays FINISHED do not run it
 * again.
 */
package app.notification2

import app.ride.observers.RideSource
import app.task.Task
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.RideStatus

class UpdatePaymentSettingAfterRide(
  private val rideUseCase: RideSource,
  private val fetchPaymentSetting: Task,
) {
  suspend fun execute() = rideUseCase.ride
    .filterNotNull()
    .distinctUntilChangedBy { it.status }
    .collect { ride ->
      if (ride.status == RideStatus.FINISHED) fetchPaymentSetting.execute()
    }
}
