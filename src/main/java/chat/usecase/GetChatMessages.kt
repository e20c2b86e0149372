package chat.usecase

import app.message.ChatRoomId
import app.message.GetMessagesResponse
import app.message.Message2
import app.message.MessageId
import repository.ChatRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class GetChatMessages(private val repository: ChatRepository) {

    companion object {
        /**
         * Page size for repository fetches; getMessagesBefore negates it to page backwards.
         */
        const val paginationCount = 20
    }

    // Serves from the cached room messages (or the unread ones) when possible, otherwise fetches from the repository
    suspend fun getMessages(roomId: ChatRoomId, afterMessageId: MessageId?) = run {
        // Local messages and other rooms' messages are dropped; if nothing remains, the unread
        // messages of this room are used instead.
        val messages = repository.messages(roomId).first().filter { it !is Message2.LocalMessage && it.room == roomId }
            .takeUnless(List<Message2>::isEmpty)
            ?: repository.unreadMessages().value.filter { it.room == roomId }
        // Without afterMessageId the first item is taken. A match on the last item counts as a
        // miss, so the repository is fetched.
        messages.indexOfFirst { afterMessageId == null || it.id == afterMessageId }.takeIf { it >= 0 && it != messages.lastIndex }?.let { index ->
            messages.drop(index.takeIf { afterMessageId != null }?.plus(1) ?: 0).takeUnless(List<Message2>::isEmpty)?.let {
                GetMessagesResponse(it, hasNext = true, hasPrevious = true)
            }
        } ?: if (afterMessageId == null) repository.fetchRecentMessages(roomId) else repository.fetchPaginatedMessages(roomId, afterMessageId, paginationCount)
    }

    // A negative count pages backwards from the given message
    suspend fun getMessagesBefore(roomId: ChatRoomId, messageId: MessageId) = run {
        val messages = repository.messages(roomId).first()
        val index = messages.indexOfFirst { it.id == messageId }
        // As in getMessages, a match on the last item falls through to the backwards fetch.
        if (index >= 0 && index != messages.lastIndex) {
            // Only messages older than the match are kept; an empty result also falls through to
            // the fetch.
            messages.take(index).takeUnless(List<Message2>::isEmpty)?.let {
                GetMessagesResponse(it, hasNext = true, hasPrevious = true)
            }
        } else null
    } ?: repository.fetchPaginatedMessages(roomId, messageId, -paginationCount)

    fun getMessagesFlow(forChatRoomId: ChatRoomId): Flow<List<Message2>> = repository.messages(forChatRoomId)
}
