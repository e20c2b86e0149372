/*
 * Wraps a room id string in its own type, so room ids stay distinct from other strings.
 */
package app.message

@JvmInline
value class ChatRoomId(
    val id: String,
)
