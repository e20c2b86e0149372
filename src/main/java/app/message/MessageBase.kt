/*
 * Sealed root requiring every message to expose an id and a creation time.
 */
package app.message

sealed class MessageBase {
    abstract val id: MessageId
    abstract val createdAt: Long
}
