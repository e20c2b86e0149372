package app.init

import retrofit2.http.GET
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.InitDto

/** The init call: the passenger's starting state (active ride, configs, referral, SOS...). */
interface InitApi {
    @GET("v2.1/init")
    suspend fun init(@Query("appId") appId: String): ApiResponse<InitDto>
}
