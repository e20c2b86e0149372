/*
 * Gson-mapped response wrapping a list of cancellation reasons under "reasons".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideCancellationResponseDto(
    @SerializedName("reasons") val reasons: List<CancellationReasonDto>
)
