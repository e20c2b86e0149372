/*
 * Retrofit endpoint that posts a location request body and suspends until the nearby drivers
 * response arrives.
 */
package origin;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.NearDriverRequestDto;
import taxi.tap30.api.NearDriversResponseDto;

public interface OriginCarsApi {
    @POST("v2/location/drivers")
    Object getNearDrivers(@Body NearDriverRequestDto body, Continuation<? super ApiResponse<NearDriversResponseDto>> continuation);
}
