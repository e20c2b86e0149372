/*
 * Answers ProfileProvider requests with the repository's saved profile, loaded anew on each get.
 */
package app.user2

import app.passenger.UserRepository
import app.user.ProfileProvider
import taxi.tap30.passenger.domain.entity.Profile

class SavedProfileProvider constructor(private val userRepository: UserRepository) :
    ProfileProvider {
    override fun get(): Profile = userRepository.loadSavedProfile()
}
