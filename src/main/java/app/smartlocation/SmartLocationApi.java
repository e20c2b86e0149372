package app.smartlocation;

import fq.GET;
import fq.Query;

import taxi.tap30.api.ApiResponse;

import bm.Continuation;

/**
 * Suspending GET; coordinates go as query parameters and are boxed, so they may be null.
 */
public interface SmartLocationApi {
    @GET("v2.5/smartLocation/aggregatedEvvoMex")
    Object getAggregatedEvvoMex(@Query("passengerLatitude") Double latitude, @Query("passengerLongitude") Double longitude, Continuation<? super ApiResponse<AggregatedEvvoMex>> continuation);
}
