/*
 * Retrofit endpoints for the passenger block feature: one reads the block state and one posts a
 * payment source to get payment details. Both suspend through a continuation and wrap their result
 * in an ApiResponse.
 */
package app.block3;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.feature.block.BlockPaymentSource;
import taxi.tap30.passenger.feature.block.api.BlockPaymentResponseDto;
import taxi.tap30.passenger.feature.block.api.BlockStateResponseDto;

public interface BlockApi {
    @GET("v2.1/block/state")
    Object getBlockState(Continuation<? super ApiResponse<BlockStateResponseDto>> continuation);

    /**
     * The payment source is sent as the JSON request body.
     */
    @POST("v2.1/block/payment")
    Object blockPaymentInfo(@Body BlockPaymentSource payload, Continuation<? super ApiResponse<BlockPaymentResponseDto>> continuation);
}
