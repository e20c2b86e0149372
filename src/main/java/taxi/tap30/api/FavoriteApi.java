/*
 * Suspend Retrofit calls for listing, adding, updating and deleting smart locations under
 * v2/smartLocation.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface FavoriteApi {

    @GET("v2/smartLocation")
    Object getSmartLocations(Continuation<? super ApiResponse<SmartLocationResponseDto>> continuation);

    /**
     * Identifies the location by an int id, while updateFavorite takes a String id for the same
     * path pattern.
     */
    @DELETE("v2/smartLocation/{id}")
    Object removeFavorite(@Path("id") int id, Continuation<? super VoidDto> continuation);

    /**
     * A POST to the collection creates an entry; the response uses the same
     * AddSmartLocationResponseDto type that updateFavorite returns.
     */
    @POST("v2/smartLocation")
    Object addFavorite(@Body AddSmartLocationRequestDto request, Continuation<? super ApiResponse<AddSmartLocationResponseDto>> continuation);

    /**
     * PUT by id with the request DTO as the JSON body, so id 42 targets v2/smartLocation/42.
     */
    @PUT("v2/smartLocation/{id}")
    Object updateFavorite(@Path("id") String favoriteId, @Body UpdateSmartLocationRequestDto request, Continuation<? super ApiResponse<AddSmartLocationResponseDto>> continuation);
}
