package app.auth

import app.account.AccountManager2
import app.mapper.mapToRegisterOrLoginResponse
import app.model.PhoneNumber
import preferences.booleanPref
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.RegisterOrLoginResponse
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.domain.entity.UserTacInfo

class RemoteRegistrationRepository(
    val api: AuthApi,
    val accountManager: AccountManager2
) :
    AuthRepository {

    /**
     * Persisted under "user_registered" with a default of false, so the flag outlives the process;
     * a fresh install reports the user as not registered.
     */
    // Its setter is renamed so it does not clash with setRegistered below.
    @set:JvmName("storeRegistered")
    private var isRegistered: Boolean by booleanPref("user_registered", false)

    override fun isUserRegistered() = isRegistered

    override suspend fun login(credential: Credential, option: OTPOption): RegisterOrLoginResponse {
        val dto = mapToRegisterOrLoginRequestDto(credential, option)
        val response = api.login(dto)
        val result = response.data.mapToRegisterOrLoginResponse()
        // A login starts the OTP flow again, so the flag is cleared; a signUp, or saving the
        // confirmed user (UserRepositoryImp.saveUser), sets it again.
        setRegistered(false)
        return result
    }

    override suspend fun confirm(
        phoneNumber: PhoneNumber,
        verificationCode: String,
        deviceInfo: DeviceInfo,
        packageName: String
    ): UserTacInfo {
        val request = mapToPhoneNumberRequestDto(
            phoneNumber,
            Confirmation(verificationCode),
            deviceInfo,
            packageName
        )

        val response = api.confirm(request)

        // The account token is stored before the user and terms are mapped, so a failure in
        // mapping still leaves the account added.
        accountManager.addAccount(response.data.token, phoneNumber.phoneNumber)

        return mapToUserTac(response.data.user, response.data.tacInfo)
    }

    override suspend fun signUp(profile: Profile, referrer: Referrer?): User {
        val dto = mapToCompleteRegistrationRequestDto(profile, referrer)

        val response = api.completeRegistration(dto)
        val user = mapToUser(userDto = response.data.user)
        // Set only after completeRegistration returns and the user is mapped; if either throws,
        // the flag stays unchanged.
        setRegistered(true)

        return user
    }

    /**
     * Logging out clears only the registration flag here.
     */
    override fun logout() {
        setRegistered(false)
    }

    private fun setRegistered(value: Boolean) {
        isRegistered = value
    }
}
