/*
 * Retrofit GET that sends the passenger's latitude and longitude as query parameters and suspends
 * until the wrapped response arrives.
 */
package app.smartlocation;

import retrofit2.http.GET;
import retrofit2.http.Query;

import taxi.tap30.api.ApiResponse;

import kotlin.coroutines.Continuation;

public interface EvvoMexApi2 {
    @GET("v2.5/smartLocation/evvoMex")
    Object getDalraTo(@Query("passengerLatitude") Double latitude, @Query("passengerLongitude") Double longitude, Continuation<? super ApiResponse<DalraToResponseDto>> continuation);
}
