package repository

import app.message.ChatMessagingConfig
import app.message.ChatRoomId
import app.message.GetMessagesResponse
import app.message.Message2
import app.message.MessageId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import taxi.tapsi.chat.domain.remote.NewChatMessageDto

/**
 * The ride chat: the messages of each room as far as they are known, the ones that arrived while
 * the chat was closed (unread, and the preview of them), and the chat settings.
 */
interface ChatRepository {

    fun messages(roomId: ChatRoomId): Flow<List<Message2>>

    fun unreadMessages(): StateFlow<List<Message2>>

    fun getUnreadMessages(roomId: ChatRoomId): Flow<List<Message2>>

    fun getPreviewMessages(roomId: ChatRoomId): Flow<List<Message2>>

    suspend fun fetchRecentMessages(roomId: ChatRoomId): GetMessagesResponse

    /**
     * A negative count pages backwards from the message.
     */
    suspend fun fetchPaginatedMessages(roomId: ChatRoomId, messageId: MessageId, count: Int): GetMessagesResponse

    suspend fun markMessagesAsSeen(roomId: ChatRoomId, messageIds: List<MessageId>)

    suspend fun markRoomAsSeen(chatRoomId: ChatRoomId)

    suspend fun postMessage(roomId: ChatRoomId, newChatMessageDto: NewChatMessageDto): Message2

    suspend fun newMessagesReceived(messages: List<Message2>)

    suspend fun sendAckForMessage(messageId: MessageId)

    fun config(): StateFlow<ChatMessagingConfig>

    suspend fun updateConfig(config: ChatMessagingConfig)

    fun clearRecentMessages()

    fun clearPreviewMessages()
}
