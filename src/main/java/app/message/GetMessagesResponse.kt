/*
 * Bundles a list of messages with two flags, hasNext and hasPrevious.
 */
package app.message

data class GetMessagesResponse(
    val messages: List<Message2>,
    val hasNext: Boolean,
    val hasPrevious: Boolean
)
