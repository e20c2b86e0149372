/*
 * Retrofit GET for the aggregated endpoint with the same coordinate query parameters. Both are
 * boxed Double, so Retrofit omits either one when it is null.
 */
package app.smartlocation;

import retrofit2.http.GET;
import retrofit2.http.Query;

import taxi.tap30.api.ApiResponse;

import kotlin.coroutines.Continuation;

public interface SmartLocationApi {
    @GET("v2.5/smartLocation/aggregatedEvvoMex")
    Object getAggregatedEvvoMex(@Query("passengerLatitude") Double latitude, @Query("passengerLongitude") Double longitude, Continuation<? super ApiResponse<AggregatedEvvoMexResponseDTO>> continuation);
}
