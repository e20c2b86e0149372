package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped response wrapping a PaymentTransactionDto under key paymentTransaction.
 */
data class InitPaymentResponseDto(
        @SerializedName("paymentTransaction") val paymentTransaction: PaymentTransactionDto
)
