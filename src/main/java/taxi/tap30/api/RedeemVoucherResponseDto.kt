/*
 * Response holding one success message for a voucher redemption.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RedeemVoucherResponseDto(
    @SerializedName("successMessage")
    val successMessage: String
)
