/*
 * Models direct-debit state as loading or unregistered, or as registered with a contract and a
 * minimum auto-charge threshold.
 */
package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
sealed class DirectDebitState {

    object Loading : DirectDebitState()

    object Unregistered : DirectDebitState()

    data class Registered(
        val contract: Contract,
        val autoChargeMinThreshold: Int
    ) : DirectDebitState()
}
