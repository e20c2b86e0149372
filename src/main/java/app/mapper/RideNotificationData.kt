/*
 * Gathers a ride's state, driver profile and vehicle, arrival values and an image bitmap into one
 * value.
 */
package app.mapper

import android.graphics.Bitmap
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Only id, status and imageBitmap are required; every other field may be null.
 */
data class RideNotificationData(
    val id: RideId,
    val status: RideStatus,
    val statusInfo: StatusInfo?,
    val arrivedAt: TimeEpoch?,
    val driverArrivalEstimation: Int?,
    val profile: Driver.Profile?,
    val vehicle: Driver.Vehicle?,
    val arrivalTime: Long?,
    val imageBitmap: Bitmap,
)
