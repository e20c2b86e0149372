/*
 * Ride endpoints, keyed mostly by ride id in the path, spread across API versions v2 to v2.3.
 * Every method except torvaVex suspends through a trailing Continuation; torvaVex returns an
 * RxJava Single. Results are decoded into ApiResponse wrappers, bare VoidDto, or Unit, depending
 * on the method.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.Unit;

import io.reactivex.Single;

public interface RideApi {

    @GET("v2/ride/{rideId}/driver/profile/picture")
    Object getDriverProfilePicture(@Path("rideId") String id,
                                   Continuation<? super ApiResponse<DriverProfilePictureResponseDto>> continuation);

    /**
     * PUT with RideWaitingTimeRequestDto as the body; the result is VoidDto with no ApiResponse
     * wrapper.
     */
    @PUT("v2.3/ride/{rideId}/waitingTime")
    Object updateRideWaitingTime(@Path("rideId") String rideId,
                                 @Body RideWaitingTimeRequestDto requestDto,
                                 Continuation<? super VoidDto> continuation);

    /**
     * Sends no request body; the ride id in the path is the only input.
     */
    @PUT("v2.1/ride/{rideId}/urgent")
    Object urgentRide(@Path("rideId") String rideId,
                      Continuation<? super ApiResponse<VoidDto>> continuation);

    /**
     * Targets the ride request route, separate from cancelRide's v2/ride/{rideId}, and declares
     * Unit as its result.
     */
    @DELETE("v2.1/ride/request/{rideId}")
    Object cancelRideRequest(@Path("rideId") String rideId, Continuation<? super Unit> continuation);

    @HTTP(method = "DELETE", path = "v2/ride/{rideId}", hasBody = true)
    Object cancelRide(@Path("rideId") String rideId,
                      @Body CancelRideRequestDto reason,
                      Continuation<? super Unit> continuation);

    @GET("v2.2/ride/{rideId}/cancelReasons")
    Object getCancellationReason(@Path("rideId") String rideId,
                                 Continuation<? super ApiResponse<RideCancellationResponseDto>> continuation);

    /**
     * Same GET URL as getRideStatusV23; the two differ only in the DTO that Gson decodes the
     * response into.
     */
    @GET("v2.3/ride/{rideId}")
    Object getRideStatus(@Path("rideId") String rideId,
                         Continuation<? super ApiResponse<RideStatusResponseDto>> continuation);

    /**
     * Reads the v2 receipt route as bare VoidDto, while getRideReceiptDetail reads v2.1 into
     * RideReceiptDto.
     */
    @GET("v2/ride/{rideId}/receipt")
    Object getRideReceipt(@Path("rideId") String rideId, Continuation<? super VoidDto> continuation);

    @GET("v2.3/ride/{rideId}")
    Object getRideStatusV23(@Path("rideId") String rideId,
                            Continuation<? super ApiResponse<RideStatusResponseV23Dto>> continuation);

    @GET("v2.1/ride/{rideId}/receipt")
    Object getRideReceiptDetail(@Path("rideId") String rideId,
                                Continuation<? super ApiResponse<RideReceiptDto>> continuation);

    /**
     * Single-based POST to v2.1/ride/preview; as with Retrofit's RxJava adapter, the request runs
     * only when the Single is subscribed.
     */
    @POST("v2.1/ride/preview")
    Single<ApiResponse<TorvaVexResponseDto>> torvaVex(@Body TorvaVexRequestDto torvaVexRequestDto);

    /**
     * Rating routes sit under v2/rating/ride rather than the versioned ride paths; this one
     * fetches the questions and rateRide posts the rating.
     */
    @GET("v2/rating/ride/{rideId}/config")
    Object getRatingQuestions(@Path("rideId") String rideId,
                              Continuation<? super ApiResponse<RatingQuestionResponseDto>> continuation);

    @POST("v2/rating/ride/{rideId}")
    Object rateRide(@Path("rideId") String rideId,
                    @Body RateRideRequestDto rateRideRequestDto,
                    Continuation<? super VoidDto> continuation);

    /**
     * limit and page are query parameters here, so limit 10 and page 2 request
     * v2.3/ride/history?limit=10&page=2, unlike the path-based paging in CreditApi.
     */
    @GET("v2.3/ride/history")
    Object getRideHistory(@Query("limit") int limit, @Query("page") int page, Continuation<? super ApiResponse<RideHistoryListResponseDto>> continuation);

    /**
     * The id selects one history entry by path, so id abc requests v2.3/ride/history/abc.
     */
    @GET("v2.3/ride/history/{id}")
    Object getRideHistoryDetail(@Path("id") String id, Continuation<? super ApiResponse<RideHistoryDetailResponseDto>> continuation);

    /**
     * Sends the same request type as updateWelbeNia, to price the change before applying it.
     */
    @POST("v2.3/ride/{rideId}/waitingTimeAndDestinations/pricePreview")
    Object getGallaRoOptionsPricePreview(@Path("rideId") String rideId,
                                        @Body UpdateWelbeNiaRequestDto request,
                                        Continuation<? super ApiResponse<GallaRoOptionsPricePreviewDto>> continuation);

    /**
     * PUT on the route whose pricePreview sub-path getGallaRoOptionsPricePreview posts to; this
     * call applies the change and returns UpdateRideDestinationsResponseDto.
     */
    @PUT("v2.3/ride/{rideId}/waitingTimeAndDestinations")
    Object updateWelbeNia(@Path("rideId") String rideId,
                              @Body UpdateWelbeNiaRequestDto request,
                              Continuation<? super ApiResponse<UpdateRideDestinationsResponseDto>> continuation);

}
