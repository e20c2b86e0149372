/*
 * Loads the saved user and, when it has a profile, pushes that profile into the profile data store
 * before returning the user.
 */
package app.user2

import app.passenger.UserRepository
import taxi.tap30.passenger.domain.entity.User

class LoadSavedUserUseCase constructor(
    private val userRepository: UserRepository,
    private val setProfileDataStore: SetProfileDataStore
) {

    suspend fun execute(): User {
        val user = userRepository.loadSavedUser()
        user.profile?.let { profile ->
            setProfileDataStore.coroutine(profile)
        }
        return user
    }
}
