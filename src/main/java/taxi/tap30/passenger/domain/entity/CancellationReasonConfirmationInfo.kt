package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * A class for delivering additional information to confirm the cancellation.
 *
 * @param title The title of the confirmation.
 * @param text The body of the confirmation.
 * @param textArgs The arguments of string template of the text to replace.
 */
data class CancellationReasonConfirmationInfo(
    val title: String,
    val text: String,
    val textArgs: List<String>,
) : Serializable
