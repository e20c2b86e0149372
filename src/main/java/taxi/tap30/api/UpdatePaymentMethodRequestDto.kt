/*
 * Request body that wraps one UpdatePaymentDto under the JSON key payment.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UpdatePaymentMethodRequestDto(
    @SerializedName("payment")
    val payment: UpdatePaymentDto
)
