/*
 * Response body carrying a non-nullable RideDto and a PaymentTransactionDto that may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UpdatePaymentMethodResponseDto(
    @SerializedName("ride")
    val ride: RideDto,
    @SerializedName("paymentTransaction")
    val paymentTransaction: PaymentTransactionDto?
)
