package app.safety

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.ActiveSafety

/**
 * The passenger's active safety case (null when there is none), as the server last reported it,
 * and the ride tutorials the passenger has gone through.
 */
interface SafetyDataStore {
    fun safetyFlow(): StateFlow<ActiveSafety?>

    fun updateSafety(activeSafety: ActiveSafety?)

    fun markTutorialFulfilled(key: String)
}
