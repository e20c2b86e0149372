/*
 * Maps cancellation reasons and their confirmation info between the domain entities and this
 * package's models; a null info block stays null.
 */
package app.cancelride

import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.CancellationReasonConfirmationInfo

fun CancellationReasonInfo.toConfirmationInfo() = CancellationReasonConfirmationInfo(
    title,
    text,
    textArgs
)

fun CancellationReasonConfirmationInfo.toReasonInfo() = CancellationReasonInfo(
    title,
    text,
    textArgs
)

fun CancellationReasonDataModel.toCancellationReason() = CancellationReason(
    title,
    code,
    info?.toConfirmationInfo()
)

/**
 * The return type is widened to the sealed CancellationReasonItem, and the reason's text, not a
 * title, fills the model's first field.
 */
fun CancellationReason.toViewModel(): CancellationReasonItem = CancellationReasonDataModel(
    text,
    code,
    confirmationInfo?.toReasonInfo()
)
