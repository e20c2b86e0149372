/*
 * Carries a direct-debit contract as JSON through Gson, with each property bound by
 * @SerializedName to a key of the same spelling.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.DirectDebit
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Status and expirationDate reuse the domain types DirectDebit.Status and TimeEpoch directly, so
 * their JSON form follows however Gson maps those types; autoCharge nests an AutoChargeDto.
 */
data class DirectDebitContractDto constructor(
        @SerializedName("userId")
        val userId: Int,
        @SerializedName("bankId")
        val bankId: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("expirationDate")
        val expirationDate: TimeEpoch,
        @SerializedName("maxDailyTransactionCount")
        val maxDailyTransactionCount: Int,
        @SerializedName("maxTransactionAmount")
        val maxTransactionAmount: Int,
        @SerializedName("durationId")
        val durationId: String,
        @SerializedName("status")
        val status: DirectDebit.Status,
        @SerializedName("autoCharge")
        val autoCharge: AutoChargeDto
)
