package taxi.tap30.api;

import coroutines.Continuation;

import http.GET;
import http.Path;

public interface UrgentRideApi {
    /**
     * The ride id is substituted into the path, so it must be non-null.
     */
    @GET("v2/torvaVex/urgentRide/{rideId}")
    Object getUrgentRidePrice(@Path("rideId") String rideId, Continuation<? super ApiResponse<UrgentRidePriceResponseDto>> continuation);
}
