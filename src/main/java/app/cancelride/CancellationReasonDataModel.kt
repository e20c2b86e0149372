/*
 * A cancellation reason as a list item, holding its title, its code and optional confirmation
 * info.
 */
package app.cancelride

data class CancellationReasonDataModel(
    val title: String,
    val code: String,
    val info: CancellationReasonInfo?
    ) : CancellationReasonItem()
