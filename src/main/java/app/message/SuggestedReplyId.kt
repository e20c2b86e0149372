/*
 * Typed wrapper for a suggested reply's string id, kept apart from MessageId.
 */
package app.message

@JvmInline
value class SuggestedReplyId(val id: String)
