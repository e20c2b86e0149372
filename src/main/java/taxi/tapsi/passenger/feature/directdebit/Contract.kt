/*
 * A direct-debit contract with its bank, expiry, limits, duration, auto-charge setting and status,
 * where Gson reads the status through each constant's SerializedName.
 */
package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class Contract(
    val bank: Bank,
    val expirationDate: TimeEpoch,
    val maxDailyTransactionCount: MaxDailyTransactionCount,
    val maxTransactionAmount: MaxTransactionAmount,
    val status: Status,
    val autoCharge: AutoCharge,
    val duration: ContractDuration,
) {
    /**
     * Gson matches each constant by its SerializedName string, so a Kotlin name can change without
     * affecting JSON, while every annotation value must equal the incoming string.
     */
    @Keep
    enum class Status {
        @SerializedName("ACTIVE")
        Active,

        @SerializedName("INACTIVE")
        Inactive,

        @SerializedName("DAILY_LIMIT_REACHED")
        DailyLimitReached,

        @SerializedName("EXPIRED")
        Expired,
    }
}
