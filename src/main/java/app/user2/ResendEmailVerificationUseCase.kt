/*
 * Asks the repository to resend the verification email to the given address.
 */
package app.user2

import app.passenger.UserRepository

class ResendEmailVerificationUseCase constructor(
    private val userRepository: UserRepository
) {
    suspend fun execute(email: String) = userRepository.resendEmailVerification(email)
}
