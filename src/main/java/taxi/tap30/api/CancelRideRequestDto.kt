/*
 * Gson-mapped body that carries one cancellation reason under the JSON key cancellationReason.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CancelRideRequestDto(
    @SerializedName("cancellationReason")
    val cancellationReason: CancellationReasonDto
)
