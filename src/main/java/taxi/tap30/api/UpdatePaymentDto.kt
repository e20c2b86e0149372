/*
 * Gson model pairing an UpdatePaymentMethodDto with an integer amount.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UpdatePaymentDto(
    @SerializedName("method")
    val method: UpdatePaymentMethodDto,
    @SerializedName("amount")
    val amount: Int
)
