package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Cancellation reason; confirmationInfo defaults to null, and Gson may also leave it null when the
 * JSON omits it.
 */
data class CancellationReasonDto(
    /**
     * Text representation of cancellation reason.
     */
    @SerializedName("text")
    val text: String,

    /**
     * Code representation of the cancellation reason.
     */
    @SerializedName("code")
    val code: String,

    /**
     * Information needed for preparing the cancellation reason confirmation.
     */
    @SerializedName("confirmationInfo")
    val confirmationInfo: CancellationReasonConfirmationInfoDto? = null
)
