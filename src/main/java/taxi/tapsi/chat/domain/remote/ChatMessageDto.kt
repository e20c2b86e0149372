/*
 * Chat message data for the remote layer: a message is a Chat or an Announcement, each with a Body
 * (Text or Image) and an Originator (User, System or Self). String type tags live in companion
 * constants and are passed to each base constructor. Subclasses override every base property, so
 * the base fields are only transient shadows. The nested Originator is a separate class from the
 * domain Originator, although it has the same three cases with the same equality.
 */
package taxi.tapsi.chat.domain.remote

import androidx.annotation.Keep

// The base fields are transient; the subclasses hold the serialized values.
@Keep
open class ChatMessageDto(
    @Transient open val type: String,
    @Transient open val id: String,
    @Transient open val roomId: String,
    @Transient open val suggestedReplies: List<SuggestedReplyDto>,
    @Transient open val createdAt: Long,
    @Transient open val originator: Originator,
    @Transient open val body: Body,
    @Transient open val shouldNotify: Boolean,
    @Transient open val seenTime: Long?
) {

    companion object {
        const val chatType = "CHAT"
        const val announcementType = "ANNOUNCEMENT"
    }

    /**
     * Because type is overridden from a constructor argument, reading it returns the value given
     * here, not chatType. chatType only reaches the base's transient field.
     */
    @Keep
    data class Chat(
        override val type: String,
        override val id: String,
        override val roomId: String,
        override val suggestedReplies: List<SuggestedReplyDto>,
        override val createdAt: Long,
        override val originator: ChatMessageDto.Originator,
        override val body: ChatMessageDto.Body,
        override val shouldNotify: Boolean,
        override val seenTime: Long?,
    ) : ChatMessageDto(ChatMessageDto.chatType, id, roomId, suggestedReplies, createdAt, originator, body, shouldNotify, seenTime)

    /**
     * Same shape as Chat; the only difference is that announcementType is the tag passed to the
     * base.
     */
    @Keep
    data class Announcement(
        override val type: String,
        override val id: String,
        override val roomId: String,
        override val suggestedReplies: List<SuggestedReplyDto>,
        override val createdAt: Long,
        override val originator: ChatMessageDto.Originator,
        override val body: ChatMessageDto.Body,
        override val shouldNotify: Boolean,
        override val seenTime: Long?,
    ) : ChatMessageDto(ChatMessageDto.announcementType, id, roomId, suggestedReplies, createdAt, originator, body, shouldNotify, seenTime)


    /**
     * type names the variant; for example, a Text body always carries TEXT.
     */
    @Keep
    open class Body(val type: String) {
        companion object {
            const val textType = "TEXT"
            const val imageType = "IMAGE"
        }

        @Keep
        data class Text(val content: String, val link: String?) : Body(textType)

        @Keep
        data class Image(val url: String, val link: String?) : Body(imageType)
    }

    @Keep
    open class Originator(val type: String) {
        companion object {
            const val selfType = "SELF"
            const val userType = "USER"
            const val systemType = "SYSTEM"
        }

        @Keep
        object User : Originator(userType)

        /**
         * Every System instance equals every other, so hashCode returns a constant 1 to stay
         * consistent with equals.
         */
        @Keep
        class System : Originator(systemType) {
            override fun equals(other: Any?): Boolean {
                return other is ChatMessageDto.Originator.System
            }

            override fun hashCode(): Int {
                return 1
            }
        }

        /**
         * As a data class, two Self values are equal whenever their clientId strings match.
         */
        @Keep
        data class Self(val clientId: String) : Originator(selfType)
    }
}
