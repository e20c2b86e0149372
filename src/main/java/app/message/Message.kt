/*
 * Models chat messages as three sealed variants that add a room, a body, a notify flag and a
 * nullable seen time to the id and createdAt from MessageBase. isSeen is derived rather than
 * stored: a message counts as seen exactly when seenTime is non-null.
 */
package app.message

import taxi.tapsi.chat.domain.Originator

sealed class Message2 : MessageBase() {
    abstract val body: MessageContent
    abstract val room: ChatRoomId
    abstract val shouldNotify: Boolean
    abstract val seenTime: Long?

    val isSeen: Boolean get() = seenTime != null

    /**
     * The only variant whose body must be text content; isSent and isError default to false.
     */
    data class LocalMessage(
        override val id: MessageId,
        override val body: MessageContent.TextContent,
        override val room: ChatRoomId,
        override val createdAt: Long,
        override val shouldNotify: Boolean,
        override val seenTime: Long?,
        val suggestedReplyId: String?,
        val isSent: Boolean = false,
        val isError: Boolean = false,
    ) : Message2()

    /**
     * The only variant that carries an Originator; avatarPath is optional and defaults to null.
     */
    data class RemoteMessage2(
        override val id: MessageId,
        override val body: MessageContent,
        override val room: ChatRoomId,
        override val shouldNotify: Boolean,
        override val seenTime: Long?,
        val originator: Originator,
        val suggestedReplies: List<SuggestedReply>,
        override val createdAt: Long,
        val avatarPath: String? = null
    ) : Message2()

    /**
     * Like RemoteMessage2, but with no originator or avatar.
     */
    data class StatusUpdateMessage(
        override val id: MessageId,
        override val body: MessageContent,
        override val room: ChatRoomId,
        override val shouldNotify: Boolean,
        override val seenTime: Long?,
        val suggestedReplies: List<SuggestedReply>,
        override val createdAt: Long,
    ) : Message2()
}
