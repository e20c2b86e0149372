/*
 * Location and smart-location endpoints in two call styles: some methods return an RxJava Single,
 * others take a trailing Continuation and suspend. GET calls carry coordinates in the path, and
 * POST calls carry them in JSON bodies. Several smart-location routes here match FavoriteApi and
 * InitialApi paths.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.Single;

public interface LocationApi {

    /**
     * categoryType fills the path segment and the request DTO is the JSON body, so category X
     * posts to v2.1/location/drivers/category/X.
     */
    @POST("v2.1/location/drivers/category/{categoryType}")
    Single<ApiResponse<NearDriverPerCategoryResponseDto>> nearDriversPerCategoryType(@Path("categoryType") String categoryType, @Body NearDriverPerCategoryRequestDto body);

    @POST("v2/location/drivers")
    Single<ApiResponse<NearDriversResponseDto>> nearDrivers(@Body NearDriverRequestDto body);

    @POST("v2/location/origin")
    Single<ApiResponse<OriginInfoResponseDto>> originInfo(@Body OriginInfoRequestDto body);

    /**
     * Unlike originInfo, which returns a Single, this destination lookup suspends.
     */
    @POST("v2/location/destination")
    Object destinationInfo(@Body DestinationInfoRequestDto body,
                           Continuation<? super ApiResponse<DestinationInfoResponseDto>> continuation);

    /**
     * Doubles become path text through their string form, so 35.7 and 51.4 request
     * v2/smartLocation/suggestOrigin/35.7/51.4.
     */
    @GET("v2/smartLocation/suggestOrigin/{lat}/{lng}")
    Object originSuggestion(@Path("lat") double latitude,
                         @Path("lng") double longitude,
                         Continuation<? super ApiResponse<OldOriginSuggestion>> continuation);

    @GET("v2/smartLocation/suggestDestination/{lat}/{lng}")
    Single<ApiResponse<DraneRelResponseDto>> suggestDestination(@Path("lat") double latitude, @Path("lng") double longitude);

    /**
     * Same DELETE route as FavoriteApi.removeFavorite, but as a Single emitting VoidDto.
     */
    @DELETE("v2/smartLocation/{id}")
    Single<VoidDto> removeSmartLocation(@Path("id") int id);

    @POST("v2/smartLocation")
    Single<ApiResponse<AddSmartLocationResponseDto>> addSmartLocation(@Body AddSmartLocationRequestDto request);

    /**
     * Coordinates fill two path segments in lat-then-lng order, as in the suggestion routes above;
     * the call suspends until the ApiResponse is decoded.
     */
    @GET("v2/smartLocation/isFavoriteCandidate/{lat}/{lng}")
    Object isFavoriteCandidate(@Path("lat") double latitiude,
                            @Path("lng") double longtitude,
                            Continuation<? super ApiResponse<IsFavoriteCandidateResponseDto>> continuation);

    /**
     * The feedback DTO is posted as JSON, and only VoidDto comes back.
     */
    @POST("v2/smartLocation/feedback")
    Object suggestionFeedback(@Body SuggestionFeedbackRequestDto body,
                                            Continuation<? super VoidDto> continuation);

}
