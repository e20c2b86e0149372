/*
 * Retrofit endpoint that POSTs the request as the JSON body and suspends through the continuation
 * until the wrapped response returns.
 */
package app.pricing3;

import retrofit2.http.Body;
import retrofit2.http.POST;

import taxi.tap30.api.ApiResponse;

import kotlin.coroutines.Continuation;

public interface PriceChangeApi {
    @POST("v2/pricing/priceChange/subscribe")
    Object priceChange(@Body PriceChangeRequestDto request, Continuation<? super ApiResponse<PriceChangeResponseDto>> continuation);
}
