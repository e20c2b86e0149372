/*
 * Retrofit interface with one suspending GET call that sends the passenger's latitude and
 * longitude and yields an EvvoMexResponseDto wrapped in ApiResponse.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EvvoMexApi {
    /**
     * Both coordinates are boxed Doubles, and Retrofit leaves a null one out of the query string.
     */
    @GET("v2.3/ride/evvoMex")
    Object getSmartPreviews(@Query("passengerLatitude") Double passengerLatitude, @Query("passengerLongitude") Double passengerLongitude, Continuation<? super ApiResponse<EvvoMexResponseDto>> continuation);
}
