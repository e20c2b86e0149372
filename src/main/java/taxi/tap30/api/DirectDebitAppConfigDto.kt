/*
 * Direct-debit settings: an on/off flag, auto-charge configuration, and lists of banks, daily
 * count limits, amount limits and contract durations, all non-null.
 */
package taxi.tap30.api

import androidx.annotation.Keep
import taxi.tap30.passenger.datastore.AutoChargeConfiguration
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount

@Keep
data class DirectDebitAppConfigDto(
    val enable: Boolean,
    val autoCharge: AutoChargeConfiguration,
    val banks: List<Bank>,
    val maxDailyTransactionCounts: List<MaxDailyTransactionCount>,
    val maxTransactionAmounts: List<MaxTransactionAmount>,
    val durations: List<ContractDuration>
)
