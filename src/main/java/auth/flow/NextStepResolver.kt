package auth.flow

import app.account.AccountManager2
import app.navigation.NextStepProvider
import app.passenger.UserRepository
import taxi.tap30.core.usecase.EntryPoint

/**
 * An implementation of [NextStepProvider] to determine the next step in auth flow.
 *
 * @property accountManager the [AccountManager2] instance.
 * */
class NextStepResolver(
    val userRepository: UserRepository,
    private val accountManager: AccountManager2
) : NextStepProvider {

    /**
     * Determines the next [EntryPoint] based on user authentication state.
     *
     * @return the next [EntryPoint] based on user authentication state.
     * */
    override fun getNextStep(): EntryPoint {
        return if (accountManager.isAuthenticated()) {
            // An authenticated user whose saved first or last name is null or empty still goes to
            // AUTH.
            if (userRepository.loadSavedProfile().firstName.isNullOrEmpty() || userRepository.loadSavedProfile().lastName.isNullOrEmpty()) {
                EntryPoint.AUTH
            } else {
                // Only authenticated users with both names saved reach SPLASH.
                EntryPoint.SPLASH
            }
        } else EntryPoint.AUTH
    }
}
