package app.ride.safety

import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Only the exact strings "ENABLE" and "IN_PROGRESS" map to active states; any other or unknown
 * status becomes Idle.
 */
fun ActiveSafety.toSafetyStatus(): SafetyStatusViewModel.Status2 {
    return when (status) {
        "ENABLE" -> SafetyStatusViewModel.Status2.Enabled(expiredAt = expiredAt?.let { TimeEpoch(it.toLong()) })
        "IN_PROGRESS" -> SafetyStatusViewModel.Status2.InProgress(
            message = statusMessage,
            alertLocation = lastLocation?.location,
            expiredAt = expiredAt?.let { TimeEpoch(it.toLong()) },
            "")
        else -> SafetyStatusViewModel.Status2.Idle
    }
}
