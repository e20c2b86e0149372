/*
 * Decides whether a safety session counts as active. Nothing counts before the session has
 * started, and an idle status never counts.
 */
package app.ride.safety

import app.common.syncDeviceTimeWithServer
import taxi.tap30.passenger.domain.entity.TimeEpoch

class SafetyActiveChecker() {
    fun execute(safetyStatus: SafetyStatusViewModel.Status, hasSafetyStarted: Boolean): Boolean {
        return when (hasSafetyStarted) {
            false -> false
            else -> {
                when (safetyStatus) {
                    is SafetyStatusViewModel.Status.Enabled -> {
                        // Enabled counts only with a known expiry still ahead of now after server
                        // time sync. Zero or negative remaining time means it has expired.
                        if (
                            safetyStatus.expiredAt == null ||
                            safetyStatus.expiredAt.syncDeviceTimeWithServer().diffToNow() <= 0
                        ) return false else return true
                    }
                    is SafetyStatusViewModel.Status.InProgress ->  return true
                    is SafetyStatusViewModel.Status.Idle ->  return false
                }
            }
        }
    }

}
