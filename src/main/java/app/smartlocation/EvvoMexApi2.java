package app.smartlocation;

import fq.GET;
import fq.Query;

import taxi.tap30.api.ApiResponse;

import bm.Continuation;

/**
 * Same query parameters as the aggregated preview, but a different endpoint.
 */
public interface EvvoMexApi2 {
    @GET("v2.5/smartLocation/evvoMex")
    Object getDalraTo(@Query("passengerLatitude") Double latitude, @Query("passengerLongitude") Double longitude, Continuation<? super ApiResponse<DalraToDto>> continuation);
}
