/*
 * Retrofit turns each suspend function into one HTTP call on a ride chat room or message and fills
 * {roomId} or {messageId} in the path from the matching argument. The two small data classes at
 * the end are the body sent to mark messages as seen and the body returned after posting.
 */
package app.chat.notification

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tapsi.chat.domain.remote.ChatMessageDto
import taxi.tapsi.chat.domain.remote.GetMessagesResponseDto
import taxi.tapsi.chat.domain.remote.NewChatMessageDto

/**
 * The ride chat endpoints, per chat room.
 */
internal interface ChatScope {

    /**
     * Cursor and size pick the page, and both must be given.
     */
    @GET("v2/chat/rooms/{roomId}/messages")
    suspend fun fetchPagedMessages(
        @Path("roomId") roomId: String,
        @Query("cursor") cursor: String,
        @Query("size") size: Int
    ): ApiResponse<GetMessagesResponseDto>

    @GET("v2/chat/rooms/{roomId}/messages/recent")
    suspend fun fetchRecentMessages(@Path("roomId") roomId: String): ApiResponse<GetMessagesResponseDto>

    /**
     * The return type is Unit, so no response body is read.
     */
    @POST("v2/chat/rooms/{roomId}/seen")
    suspend fun markRoomAsSeen(@Path("roomId") roomId: String)

    /**
     * The ids go in the request body, wrapped in SeenMessagesRequestDto.
     */
    @POST("v2/chat/rooms/{roomId}/messages/seen")
    suspend fun markMessagesAsSeen(@Path("roomId") roomId: String, @Body messageIds: SeenMessagesRequestDto)

    @POST("v2/chat/messages/{messageId}/ack")
    suspend fun sendAck(@Path("messageId") messageId: String)

    @POST("v2/chat/rooms/{roomId}/messages")
    suspend fun postMessage(
        @Path("roomId") roomId: String,
        @Body newChatMessage: NewChatMessageDto
    ): ApiResponse<PostChatMessageResponseDto>
}

internal data class PostChatMessageResponseDto(val message: ChatMessageDto)

internal data class SeenMessagesRequestDto(val messageIds: List<String>)
