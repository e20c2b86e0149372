/*
 * Converts between the authentication domain models and the API DTOs in both directions. Outgoing
 * requests are built by composing the smaller mappers: register-or-login from the credential and
 * OTP option, confirmation from the code, phone number and device info, and complete-registration
 * from the profile and optional referrer. Incoming user DTOs become User and Profile entities.
 * UserTacInfo also attaches optional terms info. Nullable accessibility flags default to false.
 */
package app.auth

import app.model.PhoneNumber
import taxi.tap30.api.CompleteRegistrationRequestDto
import taxi.tap30.api.ConfirmationDto
import taxi.tap30.api.CredentialDto
import taxi.tap30.api.DeviceInfoDto
import taxi.tap30.api.DeviceTypeDto
import taxi.tap30.api.OTPOptionDto
import taxi.tap30.api.PlatformDto
import taxi.tap30.api.ProfileDto
import taxi.tap30.api.ReferrerDto
import taxi.tap30.api.RegisterOrLoginRequestDto
import taxi.tap30.api.RoleDto
import taxi.tap30.api.UserDto
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.TacInfo
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.domain.entity.UserTacInfo

fun mapToConfirmationDto(entity: Confirmation) = ConfirmationDto(
    code = entity.code
)

/**
 * Every credential sent from here uses the PASSENGER role, whatever the caller passes.
 */
fun mapToCredentialDto(entity: Credential) = CredentialDto(
    phoneNumber = entity.phoneNumber,
    role = RoleDto.PASSENGER
)

fun mapToDeviceInfoDto(deviceInfo: DeviceInfo) = DeviceInfoDto(
    platform = mapToPlatformDto(deviceInfo.platform),
    osVersion = deviceInfo.osVersion,
    deviceVendor = deviceInfo.deviceVendor,
    deviceModel = deviceInfo.deviceModel,
    operator = deviceInfo.operator,
    appVersion = deviceInfo.appVersion,
    deviceToken = deviceInfo.deviceToken,
    deviceType = mapToDeviceTypeDto(deviceInfo.deviceType),
    vendorId = deviceInfo.deviceId
)

/**
 * The when is exhaustive over both OTPOption values, so adding an option stops this from compiling
 * until it is mapped.
 */
fun OTPOption.mapToOTPOptionDto() = when (this) {
    OTPOption.SMS -> OTPOptionDto.SMS
    OTPOption.RoboCall -> OTPOptionDto.ROBO_CALL
}


/**
 * The argument is ignored, and the result is ANDROID for any input.
 */
fun mapToPlatformDto(platform: String) = PlatformDto.ANDROID

/**
 * The deviceType string is ignored, and the result is always ANDROID.
 */
fun mapToDeviceTypeDto(deviceType: String) = DeviceTypeDto.ANDROID

fun mapToReferrerDto(entity: Referrer) = ReferrerDto(
    referrerCode = entity.referrerCode
)

fun mapToRegisterOrLoginRequestDto(credential: Credential, OTPOption: OTPOption) =
    RegisterOrLoginRequestDto(mapToCredentialDto(credential), OTPOption.mapToOTPOptionDto())

/**
 * The phone number goes straight into CredentialDto, not through mapToCredentialDto. The
 * packageName is passed through unchanged.
 */
fun mapToPhoneNumberRequestDto(
    phoneNumber: PhoneNumber,
    confirmation: Confirmation,
    deviceInfo: DeviceInfo,
    packageName: String
) = ConfirmPhoneNumberRequestDto(
    mapToConfirmationDto(confirmation),
    CredentialDto(phoneNumber),
    mapToDeviceInfoDto(deviceInfo),
    packageName

)

/**
 * A missing profile stays null rather than becoming an empty Profile.
 */
fun mapToUser(userDto: UserDto) = User(
    id = userDto.id,
    referralCode = userDto.referralCode,
    profile = userDto.profile?.let { mapToProfile(it) },
    registered = userDto.registered
)

/**
 * A null hearingImpaired or inWheelchair becomes false, so the entity always has a definite value.
 */
fun mapToProfile(profileDto: ProfileDto) = Profile(
    firstName = profileDto.firstName,
    lastName = profileDto.lastName,
    email = profileDto.email,
    emailVerified = profileDto.emailVerified,
    phoneNumber = profileDto.phoneNumber,
    hearingImpaired = profileDto.hearingImpaired ?: false,
    inWheelchair = profileDto.inWheelchair ?: false
)

fun mapToProfileDto(profile: Profile) = ProfileDto(
    firstName = profile.firstName,
    lastName = profile.lastName,
    email = profile.email,
    emailVerified = profile.emailVerified,
    phoneNumber = profile.phoneNumber,
    hearingImpaired = profile.hearingImpaired,
    inWheelchair = profile.inWheelchair,
    profilePictureUrl = profile.profilePictureUrl
)

/**
 * The user and profile are built inline here, including profilePictureUrl and the same false
 * defaults. A null tacInfo gives a UserTacInfo with null terms.
 */
fun mapToUserTac(user: UserDto, tacInfo: TacInfoDto?) = UserTacInfo(
    User(
        id = user.id,
        referralCode = user.referralCode,
        profile = user.profile?.let {
          Profile(
              firstName = it.firstName,
              lastName = it.lastName,
              email = it.email,
              emailVerified = it.emailVerified,
              phoneNumber = it.phoneNumber,
              hearingImpaired = it.hearingImpaired ?: false,
              inWheelchair = it.inWheelchair ?: false,
              profilePictureUrl = it.profilePictureUrl
          )
        },
        registered = user.registered
    ),
    tacInfo?.let {
      TacInfo(
          version = it.version,
          text = it.text,
          url = it.url
      )
    }
)


/**
 * A null referrer is sent as null. Otherwise it is wrapped by mapToReferrerDto.
 */
fun mapToCompleteRegistrationRequestDto(
    profile: Profile,
    referrer: Referrer?
) = CompleteRegistrationRequestDto(mapToProfileDto(profile), referrer?.let(::mapToReferrerDto))
