package app.cancelride

/** The question row above the cancellation reasons. */
object CancelReasonHeader : CancellationReasonItem()
