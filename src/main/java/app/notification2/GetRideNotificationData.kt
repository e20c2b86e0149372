/*
 * Builds a stream of ride notification data by pairing each non-null ride with the latest driver
 * profile bitmap. The combining lambda copies the ride fields, derives an adjusted arrival time
 * and substitutes a placeholder image when needed, and consecutive equal results are dropped.
 */
package app.notification2

import android.graphics.Bitmap
import app.mapper.RideNotificationData
import app.ride.observers.RideSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TimeEpoch
import kotlin.time.Duration.Companion.minutes

class GetRideNotificationData(
    private val rideUseCase: RideSource,
    private val profileBitmapDataStore: ProfileBitmapTarget
) {

    fun execute(): Flow<RideNotificationData> {

        // Nothing is emitted until both a non-null ride and a first bitmap value have arrived;
        // after that, a change on either side rebuilds the data.
        return rideUseCase.ride.filterNotNull().combine(profileBitmapDataStore()) { ride: Ride, bitmap: Bitmap? ->

            val waitingTimeMillis = ride.waitingTime.minutes.inWholeMilliseconds

            // Arrival moment shifted back by the ride's waiting time
            val arrivalTimeMillis =
                ride.arrivedAt?.let {
                    TimeEpoch(it.value - waitingTimeMillis)
                }

            val profile = ride.driver?.profile

            val vehicle = ride.driver?.vehicle

            // A 1x1 placeholder stands in when no driver image is loaded yet
            val notificationInfo = RideNotificationData(
                ride.id,
                ride.status,
                ride.statusInfo,
                arrivalTimeMillis,
                ride.driverArrivalEstimation,
                profile,
                vehicle,
                ride.arrivalTime,
                bitmap ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
            )

            notificationInfo
        }.distinctUntilChanged()
    }
}
