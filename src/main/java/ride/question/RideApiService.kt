/*
 * Retrofit declarations for reading and answering a ride's question.
 */
package ride.question

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.ride.RideQuestionContainerDto
import taxi.tap30.passenger.feature.ride.SubmitRideQuestion

/**
 * The ride question endpoints.
 */
interface RideApiService {
    /**
     * The ride id fills the {rideId} path segment; the question comes wrapped in ApiResponse.
     */
    @GET("v2/ride/{rideId}/question")
    suspend fun getGallaRoQuestion(@Path("rideId") rideId: String): ApiResponse<RideQuestionContainerDto>

    /**
     * Same path as the GET; the answer is the request body and nothing is returned.
     */
    @POST("v2/ride/{rideId}/question")
    suspend fun sendGallaRoQuestion(@Path("rideId") rideId: String, @Body answer: SubmitRideQuestion)
}
