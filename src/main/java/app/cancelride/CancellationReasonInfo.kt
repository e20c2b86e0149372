/*
 * The confirmation details for a reason: a title, a text and its textArgs list.
 */
package app.cancelride

data class CancellationReasonInfo(val title: String, val text: String, val textArgs: List<String>)
