/*
 * Request body carrying only the voucher code to redeem.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RedeemVoucherRequestDto(
    @SerializedName("voucherCode")
    val voucherCode: String
)
