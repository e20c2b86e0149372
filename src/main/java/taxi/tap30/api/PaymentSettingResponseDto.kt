/*
 * Gson reads the payment settings wrapped under the "paymentSetting" key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PaymentSettingResponseDto(
    @SerializedName("paymentSetting")
    val paymentSettingDto: PaymentSettingDto
)
