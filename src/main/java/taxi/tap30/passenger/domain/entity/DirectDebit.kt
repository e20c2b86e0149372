/*
 * Immutable data for one direct-debit contract: bank, limits, expiry, auto-charge setting,
 * duration and owning user. Status constants carry @SerializedName, so Gson matches their
 * uppercase wire names, and @Keep stops code shrinking from removing or renaming them.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount

/**
 * Contains the properties of a direct debit
 */
data class DirectDebit(
    val bank: Bank,
    val expirationDate: TimeEpoch,
    val id: String,
    val status: Status,
    val maxDailyTransactionCount: MaxDailyTransactionCount,
    val maxTransactionAmount: MaxTransactionAmount,
    val autoCharge: AutoCharge,
    val duration: ContractDuration,
    val userId: Int
) {

    /**
     * Contains statuses a direct debit can get
     */
    @Keep
    enum class Status {
        /**
         * Gson maps a JSON status that matches none of these names to null rather than failing, so
         * status can hold null despite its type.
         */
        @SerializedName("ACTIVE")
        Active,
        @SerializedName("INACTIVE")
        Inactive,
        @SerializedName("DAILY_LIMIT_REACHED")
        DailyLimitReached,
        @SerializedName("EXPIRED")
        Expired
    }
}
