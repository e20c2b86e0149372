package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Confirmation prompt for a cancellation reason; textArgs holds values to be filled into text, in
 * list order.
 */
data class CancellationReasonConfirmationInfoDto(
    /**
     * Title of cancellation reason confirmation info.
     */
    @SerializedName("title")
    val title: String,

    /**
     * Text of cancellation reason confirmation info.
     */
    @SerializedName("text")
    val text: String,

    /**
     * Text arguments of cancellation reason confirmation info.
     */
    @SerializedName("textArgs")
    val textArgs: List<String>
)
