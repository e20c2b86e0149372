package app.init

import retrofit2.http.GET
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.InitDto

/**
 * The start-up call: what the server knows of the signed-in user when the app opens (a ride or
 * rating still open, a block, the settings of the services).
 */
interface InitApi {
    @GET("v2.1/init")
    suspend fun init(@Query("appId") appId: String?): ApiResponse<InitDto>
}
