package nearbyimpl

import nearby.repository.NearbyResponseDto
import retrofit2.http.GET
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse

/**
 * What is around a point of the map: the venue and place there, the nearest street and the
 * drivers close by.
 */
interface NearbyApi {
    @GET("v2/nearby")
    suspend fun nearby(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("zoom") zoom: Float
    ): ApiResponse<NearbyResponseDto>
}
