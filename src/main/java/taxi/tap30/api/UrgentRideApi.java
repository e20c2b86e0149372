/*
 * Retrofit interface with one suspending GET that puts the ride id into the URL path and returns
 * an urgent-ride price wrapped in ApiResponse.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UrgentRideApi {
    @GET("v2/torvaVex/urgentRide/{rideId}")
    Object getUrgentRidePrice(@Path("rideId") String rideId, Continuation<? super ApiResponse<UrgentRidePriceResponseDto>> continuation);
}
