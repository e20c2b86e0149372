package app.user2

import app.passenger.UserRepository
import taxi.tap30.passenger.domain.entity.User

/**
 * Persists the given user as the saved one, and its profile (when it has one) in the profile store that the screens watch.
 */
class SaveUser(private val userRepository: UserRepository, private val setProfileDataStore: SetProfileDataStore) {

    suspend fun coroutine(user: User) {
        userRepository.saveUser(user)
        user.profile?.let { setProfileDataStore.coroutine(it) }
    }
}
