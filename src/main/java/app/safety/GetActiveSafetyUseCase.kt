package app.safety

import taxi.tap30.passenger.domain.entity.ActiveSafety
import kotlinx.coroutines.flow.StateFlow as r0_2

class GetActiveSafetyUseCase(private val safetyDataStore: SafetyDataStore) {

  /**
   * Exposes the data store's safety stream directly without transforming it.
   */
  fun execute(): r0_2<ActiveSafety?> = safetyDataStore.safetyFlow()
}
