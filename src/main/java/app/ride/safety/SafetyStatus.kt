/*
 * Maps an ActiveSafety's status string to a view-model status. "ENABLE" and "IN_PROGRESS" become
 * Enabled and InProgress, with the epoch expiry converted when present, and any other value falls
 * back to Idle.
 */
package app.ride.safety

import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.TimeEpoch

fun ActiveSafety.toSafetyStatus(): SafetyStatusViewModel.Status {
    return when (status) {
        "ENABLE" -> SafetyStatusViewModel.Status.Enabled(expiredAt = expiredAt?.let { TimeEpoch(it.toLong()) })
        "IN_PROGRESS" -> SafetyStatusViewModel.Status.InProgress(
            statusMessage = statusMessage,
            lastLocation = lastLocation?.location,
            expiredAt = expiredAt?.let { TimeEpoch(it.toLong()) },
            "")
        else -> SafetyStatusViewModel.Status.Idle
    }
}
