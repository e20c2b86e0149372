/*
 * Applies a profile edit in one of two ways and then stores the result twice: a picture change
 * only patches the locally saved user without any repository call, while any other edit is sent
 * through the profile repository, whose returned user is used as is. In both cases the user goes
 * to SaveUser, and its profile, if present, is converted and written into the profile store.
 */
package profile.usecase

import app.datamodel.ProfileStore
import app.passenger.UserRepository
import app.passenger.toProfileDataStore
import app.resources10.EditProfile
import app.user2.SaveUser
import feature.profile.repository.ProfileRepository
import taxi.tap30.api.ProfileDto
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.User

class UpdateProfile(
    private val profileDataStore: ProfileStore,
    private val profileRepository: ProfileRepository,
    private val saveUser: SaveUser,
    private val userRepository: UserRepository,
) {
    fun saveProfileToDataStore(profile: Profile) {
        profileDataStore.setProfile(profile)
    }

    suspend fun updateProfile(profileUpdate: EditProfile): User {
        // A non-null picture URL decides the branch, so the name, email, phone and accessibility
        // fields of the same edit are ignored; a saved user with no profile stays without one.
        val user = if (profileUpdate.profilePictureUrl != null) {
            val savedUser = userRepository.loadSavedUser()
            savedUser.copy(
                profile = savedUser.profile?.copy(
                    profilePictureUrl = profileUpdate.profilePictureUrl
                )
            )
        } else {
            profileRepository.editProfile(
                ProfileDto(
                    profileUpdate.firstName,
                    profileUpdate.lastName,
                    profileUpdate.email,
                    profileUpdate.emailVerified,
                    profileUpdate.phoneNumber,
                    profileUpdate.hearingImpaired,
                    profileUpdate.inWheelchair
                )
            )
        }

        // The user is saved even when its profile is null, but then the profile store is left
        // unchanged.
        saveUser.coroutine(user)
        user.profile
            ?.toProfileDataStore()
            ?.also {
                saveProfileToDataStore(it)
            }
        return user
    }
}
