package riderequest

import retrofit2.http.Body
import retrofit2.http.POST
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.RideRequestResponseDto
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/**
 * Sends the ride request made from a ride preview's token; the answer is the ride it opened.
 */
interface RideRequestApi {
    @POST("v2.1/ride/request")
    suspend fun requestRide(@Body request: TokenizedRequestRideRequestDto): ApiResponse<RideRequestResponseDto>
}
