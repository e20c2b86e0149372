/*
 * Signs a profile up with an optional referrer, stores the returned user in two places, and sets
 * the user status depending on whether the repository save reports a sign-up.
 */
package auth.flow

import app.auth.AuthRepository
import app.auth.Referrer
import app.coroutine.AsyncUseCase
import app.passenger.UserRepository
import app.user.UserStatusStore
import app.user2.SaveUser
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.Profile

class SignUpInteractor(
    val registrationRepository: AuthRepository,
    val userRepository: UserRepository,
    val userDataStore: UserStatusStore,
    val saveUser: SaveUser
) : AsyncUseCase<Pair<Profile, Referrer?>, Unit>() {

    override suspend fun coroutine(params: Pair<Profile, Referrer?>) {
        val user = registrationRepository.signUp(params.first, params.second)

        // The Boolean returned here picks the status branch below, while saveUser.coroutine runs
        // either way.
        val hasSignedUp = userRepository.saveUser(user)
        saveUser.coroutine(user)

        // On true, status becomes Configuring with the id read back from the saved user; on false,
        // it falls back to Starting.
        if (hasSignedUp) {
            userDataStore.updateUserStatus(UserStatus.UserIdentified.Configuring(userRepository.loadSavedUser().id))
        } else {
            userDataStore.updateUserStatus(UserStatus.Starting)
        }
    }

}
