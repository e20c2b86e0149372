/*
 * Builds AuthViewModel for ViewModelProvider, passing the six held dependencies straight through
 * in constructor order.
 */
package auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ThrowableErrorParser
import app.passenger.UserRepository
import registration.LoginUseCase
import registration.RegistrationLogger
import registration.SetOtpOptionsUseCase
import auth.flow.SignUpInteractor

class AuthViewModelFactory(
    private val loginRegisterUseCase: LoginUseCase,
    private val signUp: SignUpInteractor,
    private val userRepository: UserRepository,
    private val setOTPOptionsUseCase: SetOtpOptionsUseCase,
    private val errorParser: ThrowableErrorParser,
    private val appOpenEventLoggerUseCase: RegistrationLogger
) : ViewModelProvider.Factory {

    /**
     * Returns an AuthViewModel whatever modelClass is asked for, and the unchecked cast relies on
     * callers requesting that class. appOpenEventLoggerUseCase fills the registration logger slot.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AuthViewModel(
            loginRegisterUseCase,
            signUp,
            userRepository,
            setOTPOptionsUseCase,
            errorParser,
            appOpenEventLoggerUseCase,
        ) as T
    }


}
