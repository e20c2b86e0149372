package app.inbox.api

import retrofit2.http.GET
import retrofit2.http.Path
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.inbox.GetInboxMessageDetailsDto
import taxi.tap30.passenger.feature.inbox.GetInboxMessagesDto

/** The passenger's inbox: the list of messages and one message in full. */
interface AnnouncementApi {
    @GET("v2/inbox")
    suspend fun getMessages(): ApiResponse<GetInboxMessagesDto>

    @GET("v2/inbox/{messageId}")
    suspend fun getMessageDetails(@Path("messageId") messageId: String): ApiResponse<GetInboxMessageDetailsDto>
}
