/*
 * Retrofit endpoints for a ride's tip, each a suspend call answered in an ApiResponse wrapper.
 */
package app.ride.tip

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.ride.SubmitTipRequestDto
import taxi.tap30.passenger.feature.ride.SubmittedTipResponse
import taxi.tap30.passenger.feature.ride.TipResponseDto

/**
 * The tip a passenger leaves the driver of a ride.
 */
interface TipApi {
    /**
     * rideId fills the {rideId} path segment.
     */
    @GET("v2/ride/{rideId}/tip")
    suspend fun getTip(@Path("rideId") rideId: String): ApiResponse<TipResponseDto>

    /**
     * Same path as getTip but sent as DELETE, and it also answers with a TipResponseDto.
     */
    @DELETE("v2/ride/{rideId}/tip")
    suspend fun cancelTip(@Path("rideId") rideId: String): ApiResponse<TipResponseDto>

    /**
     * There is no ride id in the path; everything about the tip travels in the request body.
     */
    @POST("v2/ride/tip")
    suspend fun submitTip(@Body submitTipRequestDto: SubmitTipRequestDto): ApiResponse<SubmittedTipResponse>
}
