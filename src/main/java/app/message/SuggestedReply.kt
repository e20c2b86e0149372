/*
 * Pairs a suggested reply's text with its typed id, compared by value.
 */
package app.message

data class SuggestedReply(
    val id: SuggestedReplyId,
    val content: String,
)
