/*
 * Turns ride updates into the milliseconds elapsed since the driver arrived, emitted about once a
 * second. It emits null when there is no arrival time or the status is not DRIVER_ARRIVED.
 */
package app.notification2

import app.time.TimeAssistant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import taxi.tap30.passenger.domain.entity.RideStatus

class GetShowUpWaitingTimer(
    private val timeAssistant: TimeAssistant,
    private val getRideNotificationData: GetRideNotificationData,
) {
    fun execute(): Flow<Long?> {

        return getRideNotificationData.execute().transformLatest { ride ->
            emitAll(
                flow {
                    val arrivedAt = ride.arrivedAt?.value ?: run {
                        emit(null)
                        return@flow
                    }
                    // ride never changes inside this flow, so the loop ends only when
                    // transformLatest cancels it for a newer ride. distinctUntilChanged then drops
                    // repeated nulls.
                    while (ride.status == RideStatus.DRIVER_ARRIVED) {
                        emit(timeAssistant.nowMillis - arrivedAt)
                        delay(1000)
                    }
                    emit(null)
                },
            )
        }.distinctUntilChanged()
    }
}
