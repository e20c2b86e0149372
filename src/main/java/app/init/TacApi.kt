package app.init

import retrofit2.http.Body
import retrofit2.http.POST
import splash.ApproveTacRequestDto

/** Approves a version of the terms and conditions. */
interface TacApi {
    @POST("v2.1/tac/approve")
    suspend fun approveTac(@Body request: ApproveTacRequestDto)
}
