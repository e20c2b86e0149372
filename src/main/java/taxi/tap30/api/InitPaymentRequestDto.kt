package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped request body wrapping a PaymentInfoDto under key paymentInfo.
 */
data class InitPaymentRequestDto(@SerializedName("paymentInfo") val paymentInfo: PaymentInfoDto)
