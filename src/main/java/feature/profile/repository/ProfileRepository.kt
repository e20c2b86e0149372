package feature.profile.repository

import taxi.tap30.api.ProfileDto
import taxi.tap30.passenger.domain.entity.User
import java.io.File

/**
 * Changes the signed-in passenger's profile on the server.
 */
interface ProfileRepository {

    /** Sends the edited profile and returns the user as the server now has it. */
    suspend fun editProfile(profile: ProfileDto): User

    /** Uploads a new profile picture; returns the server's result text. */
    suspend fun updateProfileImage(eventImageFile: File): String
}
