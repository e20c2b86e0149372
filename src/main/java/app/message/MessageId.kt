/*
 * Wraps a message's string id in its own type, distinct from plain strings.
 */
package app.message

@JvmInline
value class MessageId(val id: String)
