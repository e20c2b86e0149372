/*
 * Suspends until the config flow yields a non-null value, applies preferred defaults, then starts
 * contract-state updates, which need those defaults in place.
 */
package directdebit.registration

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal suspend fun DirectDebitRegistrationViewModel.updateWithConfigWorker() {
    val directDebitConfig = getDirectDebitConfig.execute().filterNotNull().first()
    applyState(ApplyPreferredDefaults(directDebitConfig))
    updateWithContractState()
}
