/*
 * Keeps safety state in memory: a StateFlow for the active case and a set of tutorial keys.
 */
package app.safety

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.ActiveSafety

/**
 * Keeps the active safety case and the fulfilled tutorial keys in memory.
 */
class SafetyDataStoreImpl : SafetyDataStore {
    /**
     * Starts as null, meaning no active case.
     */
    private val activeSafety = MutableStateFlow<ActiveSafety?>(null)
    private val fulfilledTutorials = mutableSetOf<String>()

    override fun safetyFlow(): StateFlow<ActiveSafety?> = activeSafety

    override fun updateSafety(activeSafety: ActiveSafety?) {
        // Null clears the active case, and collectors of safetyFlow receive it.
        this.activeSafety.value = activeSafety
    }

    override fun markTutorialFulfilled(key: String) {
        // Each add is synchronized on the set itself, and a repeated key is kept only once.
        synchronized(fulfilledTutorials) { fulfilledTutorials.add(key) }
    }
}
