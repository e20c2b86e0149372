/*
 * Keeps the signed-in user's identity and profile in local preferences and passes profile, email
 * verification, device info, push token and call-setting requests to the remote user API. Each
 * stored value is a delegated property, so every read or write goes straight to its store entry.
 * The phone number goes through EncryptedPhoneNumberProperty under its own key, and the older
 * plain entry is moved into it when the profile is loaded. saveUser and logOut push true or false
 * into a BehaviorSubject that userEvents exposes, so late subscribers still get the latest login
 * state.
 */
package app.passenger

import android.content.Context
import app.mapper.mapToAnonymousCallSetting
import app.mapper.mapToDeviceInfoDto
import app.mapper.mapToUser
import io.reactivex.Completable
import preferences.booleanPref
import preferences.intPref
import preferences.stringPref
import storage.ObjectDataStore
import taxi.tap30.api.DeviceInfoRequestDto
import taxi.tap30.api.FcmDeviceTokenDto
import taxi.tap30.api.ResendEmailVerificationDto
import taxi.tap30.api.UserApi
import taxi.tap30.passenger.domain.entity.AnonymousCallSetting
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.User
import kotlin.properties.ReadWriteProperty

class UserRepositoryImp(val api: UserApi, val context: Context, cryptographer: ObjectDataStore) : UserRepository {
    private val firstNamePref = stringPref("first_name", "")
    private val lastNamePref = stringPref("last_name", "")
    private val emailPref = stringPref("email", "")
    private val hearingImpairedPref = booleanPref("hearing_impaired", false)
    private val wheelChairPref = booleanPref("inWheelchair", false)
    private val emailVerifiedPref = booleanPref("email_verified", false)
    private val oldPhoneNumberPref = stringPref("phone_number", "")
    private val phoneNumberPref: ReadWriteProperty<Any?, String?> =
        EncryptedPhoneNumberProperty(cryptographer, "phone_number_enc", "")
    private val profilePictureUrlPref = stringPref("profile_image_url_link", "")
    /**
     * A user id of -1 means no user is stored. isUserLoggedIn and hasProfile both test for it.
     */
    private val userIdPref = intPref("user_id", -1)
    private val userReferralCodePref = stringPref("user_referral_code", "")
    private val userRegisteredPref = booleanPref("user_registered", false)
    private val shouldShowLoyaltyToolTipPref = booleanPref("should_show_loyalty_tooltip", true)
    private val isShownPreBookTutorialPref = booleanPref("is_shown_pre_book_tutorial", false)
    private val needUpdateFcmTokenPref = booleanPref("need_update_fcm_token", false)

    /**
     * This holds no value until the first saveUser or logOut, so earlier subscribers receive
     * nothing at first.
     */
    private val userEventsSubject = io.reactivex.subjects.BehaviorSubject.create<Boolean>()

    private var firstName by firstNamePref
    private var lastName by lastNamePref
    private var email by emailPref
    private var hearingImpaired by hearingImpairedPref
    private var wheelChair by wheelChairPref
    private var emailVerified by emailVerifiedPref
    private var oldPhoneNumber by oldPhoneNumberPref
    private var phoneNumber: String? by phoneNumberPref
    private var profilePictureUrl by profilePictureUrlPref
    private var userId by userIdPref
    private var userReferralCode by userReferralCodePref
    private var userRegistered by userRegisteredPref
    private var shouldShowLoyaltyToolTip by shouldShowLoyaltyToolTipPref
    private var isShownPreBookTutorial by isShownPreBookTutorialPref
    private var needUpdateFcmToken by needUpdateFcmTokenPref

    /**
     * This resets identity and profile fields only. The hearing, wheelchair, tooltip and FCM flags
     * keep their stored values.
     */
    private fun clear() {
        userId = -1
        userRegistered = false
        userReferralCode = null
        firstName = ""
        lastName = ""
        email = ""
        emailVerified = false
        isShownPreBookTutorial = false
        phoneNumber = ""
        oldPhoneNumber = ""
        profilePictureUrl = ""
    }

    /**
     * This fetches the profile remotely, maps it, stores it locally through saveUser and returns
     * its profile. The !! throws if the mapped user has no profile.
     */
    override suspend fun getProfile() =
        mapToUser(api.getProfile().data.user).also { saveUser(it) }.profile!!

    override suspend fun hasProfile(): Boolean {
        val user = loadSavedUser()
        // This is true only for a stored user id whose stored first name is not empty.
        return user.id != -1 && !user.profile?.firstName.isNullOrEmpty()
    }

    /**
     * This is looser than hasProfile, because a stored id counts even when no first name was
     * saved.
     */
    override fun isUserLoggedIn() = userId != -1

    override fun loadSavedProfile(): Profile {
        // This copies the plain entry only while the encrypted one is empty. clear() empties the
        // plain entry too, so after logOut the old number is not copied back on the next load.
        if (!oldPhoneNumber.isNullOrEmpty() && phoneNumber.isNullOrEmpty()) {
            // Move the plain stored phone number into the encrypted entry.
            phoneNumber = oldPhoneNumber ?: ""
        }
        val eml = if (email == "") {
            // An empty stored email stands for no email.
            null
        } else {
            email
        }
        return Profile(
            firstName!!,
            lastName!!,
            eml,
            emailVerified,
            phoneNumber,
            hearingImpaired,
            wheelChair,
            profilePictureUrl
        )
    }

    /**
     * This builds the user from stored fields. Through loadSavedProfile it also runs the phone
     * number move.
     */
    override fun loadSavedUser(): User =
        User(userId, userReferralCode!!, loadSavedProfile(), userRegistered)

    override fun logOut() {
        clear()
        // Clearing comes first, so observers that react to false already find emptied storage.
        userEventsSubject.onNext(false)
    }

    override suspend fun resendEmailVerification(email: String) {
        api.resendEmailVerification(ResendEmailVerificationDto(email))
    }

    override suspend fun saveDeviceInfo(info: DeviceInfo) {
        api.saveDeviceInfo(DeviceInfoRequestDto(deviceInfo = mapToDeviceInfoDto(info)))
    }

    override fun saveProfile(profile: Profile): Boolean {
        firstName = profile.firstName
        lastName = profile.lastName
        // A null email is stored as "", which loadSavedProfile turns back into null.
        email = profile.email.orEmpty()
        emailVerified = profile.emailVerified ?: false
        phoneNumber = profile.phoneNumber.orEmpty()
        hearingImpaired = profile.hearingImpaired
        wheelChair = profile.inWheelchair
        // A profile without a picture URL keeps the one already stored instead of erasing it.
        profilePictureUrl = profile.profilePictureUrl ?: profilePictureUrl
        return true
    }

    /**
     * The id, referral code and registered flag are saved and true is emitted before the names are
     * checked. For example, a profile with first name "A" and last name "" still counts as logged
     * in, but its profile is not stored and the call returns false.
     */
    override suspend fun saveUser(user: User): Boolean {
        userId = user.id
        userReferralCode = user.referralCode
        userRegistered = user.registered
        userEventsSubject.onNext(true)
        // Inside run, firstName and lastName refer to the profile's fields, not the repository's
        // stored ones.
        user.profile?.run {
            if (firstName.isNullOrEmpty()) return false
            if (lastName.isNullOrEmpty()) return false
            saveProfile(user.profile!!)
            return true
        }
        return false
    }

    override suspend fun sendFCMDeviceToken(token: String) {
        api.saveFcmDeviceToken(FcmDeviceTokenDto(token))
    }

    /**
     * The API result is discarded, so the Completable only reports success or error.
     */
    override fun setUserAnonymousCallSetting(anonymousCallSetting: AnonymousCallSetting): Completable =
        api.updateUserAnonymousCallSetting(mapToAnonymousCallSetting(anonymousCallSetting)).toCompletable()

    /**
     * The subject is exposed as a plain Observable, so callers cannot push values into it.
     */
    override fun userEvents(): io.reactivex.Observable<Boolean> = userEventsSubject
}
