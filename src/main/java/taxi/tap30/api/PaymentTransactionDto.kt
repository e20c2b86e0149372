/*
 * Gson maps a payment transaction's url and token string fields here.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PaymentTransactionDto(
    @SerializedName("url")
    val url: String,
    @SerializedName("token")
    val token: String
)
