/*
 * Suspend Retrofit calls for support tickets and the FAQ tree; ticket reads return ApiResponse
 * wrappers, while ticket creation returns VoidDto directly.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import taxi.tap30.passenger.domain.entity.FaqTag;

public interface FaqApi {

    /**
     * limit and page are path segments in that order, so limit 10 and page 1 request
     * v2.1/faq/ticket/10/1.
     */
    @GET("v2.1/faq/ticket/{limit}/{page}")
    Object getTickets(@Path("limit") int limit,
                      @Path("page") int page,
                      Continuation<? super ApiResponse<GetTicketsResponseDto>> continuation);

    /**
     * The result type is VoidDto with no ApiResponse wrapper, so creation returns no payload.
     */
    @POST("v2.1/faq/ticket")
    Object createTicket(@Body NewTicketRequestDto request, Continuation<? super VoidDto> continuation);

    /**
     * Retrofit URL-encodes ticketId into the path and rejects a null id with an
     * IllegalArgumentException before sending.
     */
    @GET("v2.1/faq/ticket/{ticketId}")
    Object getTicketById(@Path("ticketId") String ticketId,
                         Continuation<? super ApiResponse<GetTicketByIdResponseDto>> continuation);

    @GET("v2.1/faq/ticket/unreadCount")
    Object getActiveTicketsCount(Continuation<? super ApiResponse<ActiveTicketCountResponseDto>> continuation);

    /**
     * Retrofit turns the FaqTag into the tag query value through its string conversion; a null tag
     * omits the parameter.
     */
    @GET("v2.1/faq")
    Object getFaqTree(@Query("tag") FaqTag tag,
                      Continuation<? super ApiResponse<FaqTreeResponseDto>> continuation);

}
