package taxi.tap30.api;

import coroutines.Continuation;

import http.GET;
import http.Query;

public interface EvvoMexApi {
    /**
     * Both coordinates are boxed Doubles; a null value leaves that query parameter out of the
     * request.
     */
    @GET("v2.3/ride/evvoMex")
    Object getSmartPreviews(@Query("passengerLatitude") Double passengerLatitude, @Query("passengerLongitude") Double passengerLongitude, Continuation<? super ApiResponse<EvvoMexResponseDto>> continuation);
}
