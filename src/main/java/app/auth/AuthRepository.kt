/*
 * Declares the sign-in contract. login sends a credential with an OTP option, and confirm checks
 * the code along with device info and the package name. signUp creates the user from a profile and
 * an optional referrer, and logout ends the session.
 */
package app.auth

import app.model.PhoneNumber
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.RegisterOrLoginResponse
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.domain.entity.UserTacInfo

/**
 * Sign-in by phone and code, sign-up, and the registered flag.
 */
interface AuthRepository {

    suspend fun confirm(
        phoneNumber: PhoneNumber,
        verificationCode: String,
        deviceInfo: DeviceInfo,
        packageName: String
    ): UserTacInfo

    /**
     * isUserRegistered and logout are plain calls. The other three suspend.
     */
    fun isUserRegistered(): Boolean

    suspend fun login(credential: Credential, option: OTPOption): RegisterOrLoginResponse

    fun logout()

    /**
     * The referrer may be null when the user signs up without one.
     */
    suspend fun signUp(profile: Profile, referrer: Referrer?): User
}
