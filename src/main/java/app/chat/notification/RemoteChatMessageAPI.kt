/*
 * Adapts the ChatScope endpoints to the ChatHttpClient interface. Each method forwards its
 * arguments, and methods that return data unwrap the response's data field and map it to the
 * domain type.
 */
package app.chat.notification

import app.message.Message2
import app.message.GetMessagesResponse
import chat.mapping.toChatMessage
import chat.mapping.toGetMessageResponse
import chat.remote.ChatHttpClient
import taxi.tapsi.chat.domain.remote.NewChatMessageDto

internal class RemoteChatMessageAPI(private val driverChatMessageAPI: ChatScope) : ChatHttpClient {
    override suspend fun fetchPaginatedMessages(roomId: String, cursor: String, size: Int): GetMessagesResponse =
        driverChatMessageAPI.fetchPagedMessages(roomId, cursor, size).data.toGetMessageResponse()

    override suspend fun fetchRecentMessages(roomId: String): GetMessagesResponse = driverChatMessageAPI
        .fetchRecentMessages(roomId).data.toGetMessageResponse()

    override suspend fun markRoomAsSeen(roomId: String) {
        driverChatMessageAPI.markRoomAsSeen(roomId)
    }

    override suspend fun markMessagesAsSeen(roomId: String, messageIds: List<String>) {
        // The message ids are sent wrapped in a SeenMessagesRequestDto body.
        driverChatMessageAPI.markMessagesAsSeen(roomId, SeenMessagesRequestDto(messageIds))
    }

    override suspend fun sendAck(messageId: String) {
        driverChatMessageAPI.sendAck(messageId)
    }

    /**
     * If toChatMessage returns null, the !! throws a NullPointerException to the caller instead of
     * returning null.
     */
    override suspend fun postMessage(roomId: String, newChatMessage: NewChatMessageDto): Message2 = driverChatMessageAPI
        .postMessage(roomId, newChatMessage).data.message.toChatMessage()!!
}
