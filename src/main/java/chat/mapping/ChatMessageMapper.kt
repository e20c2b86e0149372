/*
 * Turns remote chat DTOs into domain message types. `toGetMessageResponse` maps a page of DTOs by
 * sending each one through `toChatMessage`. That function branches on Chat versus Announcement and
 * calls `toBody`, `toSuggestedReply`, and, for Chat only, `toOriginator`. Any exception thrown by
 * these helpers is caught per message, so a message that cannot be mapped is dropped instead of
 * failing the whole page.
 */
package chat.mapping

import app.message.ChatRoomId
import app.message.GetMessagesResponse
import app.message.Message2
import app.message.MessageContent
import app.message.MessageId
import app.message.SuggestedReply
import app.message.SuggestedReplyId
import taxi.tapsi.chat.domain.Originator
import taxi.tapsi.chat.domain.remote.ChatMessageDto
import taxi.tapsi.chat.domain.remote.GetMessagesResponseDto
import taxi.tapsi.chat.domain.remote.SuggestedReplyDto

@Suppress("ThrowsCount")
fun ChatMessageDto.Body.toBody(): MessageContent {
    // Only Text and Image bodies are handled, and any other subtype throws; inside `toChatMessage`
    // that throw is caught and turns the message into null.
    return when (this) {
        is ChatMessageDto.Body.Text -> {
            MessageContent.TextContent(
                content = content,
                link = link,
            )
        }
        is ChatMessageDto.Body.Image -> {
            MessageContent.ImageContent(
                url = url,
                link = link,
            )
        }
        else -> throw IllegalStateException("Can't handle this type")
    }
}

@Suppress("ThrowsCount")
internal fun ChatMessageDto.toChatMessage(): Message2? {
    // `runCatching` keeps an unmappable body or originator from escaping. The failure is reduced
    // to a null result for this one message.
    return runCatching {
        when (this) {
            is ChatMessageDto.Chat -> {
                Message2.RemoteMessage2(
                    id = MessageId(this.id),
                    body = this.body.toBody(),
                    room = ChatRoomId(this.roomId),
                    shouldNotify = this.shouldNotify,
                    seenTime = this.seenTime,
                    originator = this.originator.toOriginator(),
                    suggestedReplies = suggestedReplies.map(
                        SuggestedReplyDto::toSuggestedReply,
                    ),
                    createdAt = this.createdAt,
                )
            }
            is ChatMessageDto.Announcement -> {
                // Announcements become status updates and take no originator, so `toOriginator` is
                // never called on this path.
                Message2.StatusUpdateMessage(
                    id = MessageId(this.id),
                    body = this.body.toBody(),
                    room = ChatRoomId(this.roomId),
                    shouldNotify = this.shouldNotify,
                    seenTime = this.seenTime,
                    suggestedReplies = suggestedReplies.map(
                        SuggestedReplyDto::toSuggestedReply,
                    ),
                    createdAt = this.createdAt,
                )
            }
            else -> null
        }
    }.onFailure {
        // The failure is only printed, and `getOrNull` then yields null.
        it.printStackTrace()
    }.getOrNull()
}

internal fun GetMessagesResponseDto.toGetMessageResponse(): GetMessagesResponse {
    // `mapNotNull` silently drops nulls, while `hasNext` and `hasPrevious` are copied unchanged.
    // For example, 3 DTOs where one has an unknown body give 2 messages, with the server's paging
    // flags kept as they were.
    return GetMessagesResponse(
        messages = this.messages.mapNotNull { it.toChatMessage() },
        hasNext = this.hasNext,
        hasPrevious = this.hasPrevious,
    )
}

internal fun ChatMessageDto.Originator.toOriginator(): Originator {
    // User maps to a shared object, System to a fresh instance each call, and Self keeps its
    // `clientId`; any other subtype throws.
    return when (this) {
        is ChatMessageDto.Originator.User ->
            Originator.User
        is ChatMessageDto.Originator.System ->
            Originator.System()
        is ChatMessageDto.Originator.Self ->
            Originator.Self(clientId)
        else -> throw IllegalStateException("Can't handle this type")
    }
}

internal fun SuggestedReplyDto.toSuggestedReply(): SuggestedReply {
    return SuggestedReply(
        id = SuggestedReplyId(this.id),
        content = this.content,
    )
}
