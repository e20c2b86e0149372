/*
 * Gson-mapped credit history entry holding an Int amount, with its message, date, currency and
 * display color as strings.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Kotlin names differ from the JSON keys: message reads text and amountTextColor reads color.
 */
data class CreditHistoryDto(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("text")
    val message: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("color")
    val amountTextColor: String
)
