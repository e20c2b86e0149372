package app.user2

import app.passenger.UserRepository
import taxi.tap30.passenger.domain.entity.User

/**
 * Persists the given user as the saved one.
 */
class SaveUser(private val userRepository: UserRepository) {

    suspend fun coroutine(user: User) {
        userRepository.saveUser(user)
    }
}
