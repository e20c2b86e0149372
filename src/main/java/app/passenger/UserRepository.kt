package app.passenger

import io.reactivex.Completable
import io.reactivex.Observable
import taxi.tap30.passenger.domain.entity.AnonymousCallSetting
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.User

/** The signed-in user: kept on the device, fetched from and sent to the server. */
interface UserRepository {
    suspend fun getProfile(): Profile
    suspend fun hasProfile(): Boolean
    fun isUserLoggedIn(): Boolean
    fun loadSavedProfile(): Profile
    fun loadSavedUser(): User
    fun logOut()
    suspend fun resendEmailVerification(email: String)
    suspend fun saveDeviceInfo(info: DeviceInfo)
    fun saveProfile(profile: Profile): Boolean
    suspend fun saveUser(user: User): Boolean
    suspend fun sendFCMDeviceToken(token: String)
    fun setUserAnonymousCallSetting(anonymousCallSetting: AnonymousCallSetting): Completable
    /** true when a user signs in, false when one signs out. */
    fun userEvents(): Observable<Boolean>
}
