/*
 * Gson pay-debt response body whose two fields getLink joins into one link.
 */
package app.bnpl

import com.google.gson.annotations.SerializedName

internal data class PayDebtResponseDto(
    @SerializedName("redirectLink")
    val redirectLink: String,
    @SerializedName("token")
    val token: String
)
