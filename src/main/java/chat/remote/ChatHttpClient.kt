/*
 * Suspending calls to the chat server keyed by plain string ids: reading recent or paged messages
 * of a room, marking them seen, acknowledging one message and posting a new one.
 */
package chat.remote

import app.message.GetMessagesResponse
import app.message.Message2
import taxi.tapsi.chat.domain.remote.NewChatMessageDto

/**
 * The chat server, by raw room and message ids.
 */
interface ChatHttpClient {

    suspend fun fetchPaginatedMessages(roomId: String, cursor: String, size: Int): GetMessagesResponse

    suspend fun fetchRecentMessages(roomId: String): GetMessagesResponse

    suspend fun markRoomAsSeen(roomId: String)

    suspend fun markMessagesAsSeen(roomId: String, messageIds: List<String>)

    suspend fun sendAck(messageId: String)

    suspend fun postMessage(roomId: String, newChatMessage: NewChatMessageDto): Message2
}
