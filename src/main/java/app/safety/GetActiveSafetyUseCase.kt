/*
 * Exposes the safety data store's active safety as a StateFlow, which may hold null.
 */
package app.safety

import taxi.tap30.passenger.domain.entity.ActiveSafety
import kotlinx.coroutines.flow.StateFlow

class GetActiveSafetyUseCase(private val safetyDataStore: SafetyDataStore) {

  fun execute(): StateFlow<ActiveSafety?> = safetyDataStore.safetyFlow()
}
