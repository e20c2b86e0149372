/*
 * Wraps a payment method; method is a var, so it can be reassigned after parsing.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PaymentDto(
    @SerializedName("method")
    var method: PaymentMethodDto
)
