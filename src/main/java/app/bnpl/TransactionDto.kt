/*
 * One credit history entry parsed by Gson; toTransaction copies each field into a Transaction and
 * wraps date in TimeEpoch.
 */
package app.bnpl

import com.google.gson.annotations.SerializedName

internal data class TransactionDto(
    @SerializedName("color")
    val color: String,
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("text")
    val text: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("currency")
    val currency: String
)
