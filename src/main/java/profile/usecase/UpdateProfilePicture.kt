/*
 * Uploads a profile image and returns the repository's string result, after the profile use case
 * has run once, so that call finishes first.
 */
package profile.usecase

import app.user2.GetProfileUseCase
import feature.profile.repository.ProfileRepository
import java.io.File

class UpdateProfilePicture(
    private val profileRepository: ProfileRepository,
    private val getProfile: GetProfileUseCase
) {
    suspend fun execute(file: File): String {
        return profileRepository
            .updateProfileImage(file)
            .also {
                getProfile.coroutine(Unit)
            }
    }
}
