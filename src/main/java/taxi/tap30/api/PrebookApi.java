/*
 * Suspend Retrofit calls to list, look up, submit, price and cancel pre-bookings across the v2.1
 * and v2.2 routes.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PrebookApi {
    @GET("v2.1/preBooking")
    Object getPreBooks(Continuation<? super ApiResponse<PreBookingsResponseDto>> continuation);

    /**
     * The fixed limit=1&page=1 stays in the URL and Retrofit appends the id, so id abc gives
     * v2.1/preBooking/search?limit=1&page=1&preBookingId=abc; the response uses the same list DTO
     * as getPreBooks.
     */
    @GET("v2.1/preBooking/search?limit=1&page=1")
    Object getPrebookById(@Query("preBookingId") String preBookingId,
                          Continuation<? super ApiResponse<PreBookingsResponseDto>> continuation);

    @POST("v2.1/preBooking")
    Object submitPreBook(@Body PreBookRequestDto request, Continuation<? super ApiResponse<PreBookResponseDto>> continuation);

    /**
     * Price estimation uses v2.2, while the other pre-booking routes use v2.1.
     */
    @POST("v2.2/preBooking/estimatePrice")
    Object estimatePrice(@Body EstimatePrebookPriceRequestDto preBookRequestDto,
                         Continuation<? super ApiResponse<EstimatePrebookPriceResponseDto>> continuation);

    /**
     * The id is a path segment, so a null id fails before any request is sent.
     */
    @DELETE("v2.1/preBooking/{preBookingId}")
    Object cancelPreBook(@Path("preBookingId") String preBookId, Continuation<? super ApiResponse<VoidDto>> continuation);

}
