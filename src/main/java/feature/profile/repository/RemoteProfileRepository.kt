/*
 * Profile edits and picture uploads go through the remote ProfileApi, and each reply is unwrapped
 * so that callers get a domain User or a plain result string.
 */
package feature.profile.repository

import app.mapper.mapToMultiPartBody
import app.mapper.mapToUser
import taxi.tap30.api.EditProfileRequestDto
import taxi.tap30.api.ProfileDto
import taxi.tap30.passenger.domain.entity.User
import java.io.File

class RemoteProfileRepository(private val profileApi: ProfileApi) : ProfileRepository {

    override suspend fun editProfile(profile: ProfileDto): User {
        return mapToUser(profileApi.editProfile(EditProfileRequestDto(profile)).data.user)
    }

    override suspend fun updateProfileImage(eventImageFile: File): String {
        // The upload always uses the fixed picture name profileImage.jpg, whatever the file itself
        // is called.
        val picture = mapToMultiPartBody(eventImageFile, pictureName = "profileImage.jpg")
        return profileApi.updateProfilePicture(picture).result
    }
}
