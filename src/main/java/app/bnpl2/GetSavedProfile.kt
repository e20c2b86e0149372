/*
 * Returns the locally saved user profile, or null, straight from the user repository.
 */
package app.bnpl2

import app.passenger.UserRepository
import taxi.tap30.passenger.domain.entity.Profile

class GetSavedProfile(private val userRepository: UserRepository) {

    operator fun invoke(): Profile? {
        return userRepository.loadSavedProfile()
    }
}
