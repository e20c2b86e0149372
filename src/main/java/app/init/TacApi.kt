package app.init

import retrofit2.http.Body
import retrofit2.http.POST
import splash.ApproveTacRequestDto
import taxi.tap30.api.VoidDto

/**
 * The user's acceptance of a version of the terms and conditions.
 */
interface TacApi {
    @POST("v2/user/tac")
    suspend fun approveTac(@Body request: ApproveTacRequestDto): VoidDto
}
