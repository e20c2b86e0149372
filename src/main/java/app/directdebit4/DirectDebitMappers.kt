/*
 * Converts a contract DTO into the app's Contract model, resolving bank, daily transaction count,
 * maximum transaction amount and duration through DirectDebitConfig lookups and copying the other
 * fields unchanged.
 */
package app.directdebit4

import app.datamodel.DirectDebitConfig
import taxi.tapsi.passenger.feature.directdebit.Contract
import taxi.tapsi.passenger.feature.directdebit.ContractDto

fun ContractDto.toContract(directDebitConfig: DirectDebitConfig) : Contract {
    return Contract(
        bank = directDebitConfig.findBank(bankId),
        expirationDate = expirationDate,
        maxDailyTransactionCount = directDebitConfig.findDailyTransactionCount(maxDailyTransactionCount),
        maxTransactionAmount = directDebitConfig.findMaxTransactionAmount(maxTransactionAmount),
        status = status,
        autoCharge = autoCharge,
        duration = directDebitConfig.findDuration(durationId)
    )
}
