/*
 * A Single-based GET of smart locations, on the same route that FavoriteApi reaches by suspending.
 */
package taxi.tap30.api;

import retrofit2.http.GET;

import io.reactivex.Single;

public interface InitialApi {
    @GET("v2/smartLocation")
    Single<ApiResponse<SmartLocationResponseDto>> smartLocations();
}
