/*
 * Logs in by wrapping the phone number in a Credential and passing it, with the chosen OTP option,
 * to the auth repository.
 */
package registration

import app.auth.AuthRepository
import app.auth.Credential
import app.model.PhoneNumber
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.RegisterOrLoginResponse

class LoginUseCase constructor(private val registrationRepository: AuthRepository) {
    suspend fun execute(
        phoneNumber: PhoneNumber,
        option: OTPOption,
    ): RegisterOrLoginResponse = registrationRepository.login(Credential(phoneNumber), option)
}
