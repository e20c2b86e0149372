/*
 * Declares the Retrofit calls that edit the profile with a JSON body and upload the picture as one
 * multipart part, both sent by PUT.
 */
package feature.profile.repository

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.EditProfileRequestDto
import taxi.tap30.api.EditProfileResponseDto
import taxi.tap30.api.VoidDto

/**
 * The profile endpoints of the passenger API.
 */
interface ProfileApi {

    @PUT("v2/user/profile")
    suspend fun editProfile(@Body request: EditProfileRequestDto): ApiResponse<EditProfileResponseDto>

    /**
     * Because the Part carries no name here, the picture's MultipartBody.Part must carry its own
     * name and content type.
     */
    @Multipart
    @PUT("v2/user/profile/picture")
    suspend fun updateProfilePicture(@Part picture: MultipartBody.Part): VoidDto
}
