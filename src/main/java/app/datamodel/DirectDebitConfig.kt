/*
 * Holds the direct-debit option lists and the auto-charge configuration, and maps a chosen value
 * or id back to its entry. Lookups by amount or count never fail: with no match they build a new
 * entry from the value with false as its second argument. Lookups by id use first, so they throw
 * NoSuchElementException when nothing matches. The selectable properties filter banks and
 * durations by their selectable flag and pass the other lists through unchanged.
 */
package app.datamodel

import taxi.tap30.passenger.datastore.AutoChargeConfiguration
import taxi.tap30.passenger.datastore.AutoChargeMaxThreshold
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount

data class DirectDebitConfig(
    val banks: List<Bank>,
    val maxTransactionAmounts: List<MaxTransactionAmount>,
    val contractDuration: List<ContractDuration>,
    val maxDailyTransactionCount: List<MaxDailyTransactionCount>,
    val autoChargeConfiguration: AutoChargeConfiguration
) {
    /**
     * A value missing from the configured thresholds still yields an entry, so callers never see
     * null.
     */
    fun findAutoChargeAmount(amount: Int): AutoChargeMaxThreshold =
        autoChargeConfiguration.maxThresholds.find {
            it.value == amount
        } ?: AutoChargeMaxThreshold(amount, false)

    /**
     * When several banks share an id, the earliest in the list wins.
     */
    fun findBank(id: String): Bank =
        banks.first {
            it.id == id
        }

    fun findDailyTransactionCount(count: Int): MaxDailyTransactionCount =
        maxDailyTransactionCount.find {
            it.value == count
        } ?: MaxDailyTransactionCount(count, false)

    fun findDuration(id: String): ContractDuration =
        contractDuration.first {
            it.id == id
        }

    fun findMaxTransactionAmount(amount: Int): MaxTransactionAmount =
        maxTransactionAmounts.find {
            it.value == amount
        } ?: MaxTransactionAmount(amount, false)

    /**
     * These properties are computed once when the object is constructed, so copy recomputes them
     * from the new lists.
     */
    val selectableAutoChargeConfiguration: AutoChargeConfiguration =
        autoChargeConfiguration

    val selectableBanks: List<Bank> =
        banks.filter { it.selectable }

    val selectableContractDuration: List<ContractDuration> =
        contractDuration.filter { it.selectable }

    val selectableMaxDailyTransactionCount: List<MaxDailyTransactionCount> =
        maxDailyTransactionCount

    val selectableMaxTransactionAmounts: List<MaxTransactionAmount> =
        maxTransactionAmounts
}
