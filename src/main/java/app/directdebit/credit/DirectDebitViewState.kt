/*
 * Describes what the credit screen knows about direct debit: Available carries contract status,
 * transaction limit, optional auto-charge settings and its minimum threshold; Unavailable and
 * Loading carry no data.
 */
package app.directdebit.credit

import taxi.tapsi.passenger.feature.directdebit.AutoCharge
import taxi.tapsi.passenger.feature.directdebit.Contract
import taxi.tap30.passenger.datastore.MaxTransactionAmount

sealed class DirectDebitViewState {
    data class Available(
        val status: Contract.Status,
        val maxTransactionAmount: MaxTransactionAmount,
        val autoCharge: AutoCharge?,
        val autoChargeMinThreshold: Int
    ) : DirectDebitViewState()

    object Unavailable : DirectDebitViewState()
    object Loading : DirectDebitViewState()
}
