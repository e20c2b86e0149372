package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * A class for holding cancellation reason.
 *
 * @property text The text of the reason.
 * @property code The code of the reason.
 * @property confirmationInfo The additional info to confirm cancellation with particular reason.
 */
data class CancellationReason(
    val text: String,
    val code: String,
    val confirmationInfo: CancellationReasonConfirmationInfo? = null
) : Serializable
