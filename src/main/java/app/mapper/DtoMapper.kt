/*
 * Converts between the passenger app's domain entities and the API transfer objects. Most
 * functions build request DTOs from domain values; the functions at the lines for
 * AvailableServiceCategoriesData, AnonymousCallSetting and the price-preview extension go the
 * other way, from a response DTO to a domain value. Coordinates and places pass through the shared
 * helpers mapToLocationDto and mapToPlaceDto, so a change there reaches every request that carries
 * a location or a destination list. Enum conversions are exhaustive when expressions, so a new
 * domain constant stops compilation until it is mapped here. Every function is stateless and can
 * be called in any order.
 */
package app.mapper

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.SmartLocationType
import taxi.tap30.api.AddSmartLocationRequestDto
import taxi.tap30.api.AdventureStatusDto
import taxi.tap30.api.AnonymousCallSettingDto
import taxi.tap30.api.AnonymousCallSettingRequestDto
import taxi.tap30.api.AvailableServiceCategoriesRequestDto
import taxi.tap30.api.AvailableServiceCategoriesResponseDto
import taxi.tap30.api.CoordinatesDto
import taxi.tap30.api.DestinationInfoRequestDto
import taxi.tap30.api.DeviceInfoDto
import taxi.tap30.api.DeviceTypeDto
import taxi.tap30.api.EditProfileRequestDto
import taxi.tap30.api.GallaRoOptionsPricePreviewDto
import taxi.tap30.api.InitPaymentRequestDto
import taxi.tap30.api.NearDriverPerCategoryRequestDto
import taxi.tap30.api.NearDriverRequestDto
import taxi.tap30.api.OriginInfoRequestDto
import taxi.tap30.api.PaymentInfoDto
import taxi.tap30.api.PaymentSourceDto
import taxi.tap30.api.PlaceDto
import taxi.tap30.api.PlatformDto
import taxi.tap30.api.ProfileDto
import taxi.tap30.api.RankSearchRequestDto
import taxi.tap30.api.RatingReasonDto
import taxi.tap30.api.RedeemVoucherRequestDto
import taxi.tap30.api.TorvaVexRequestDto
import taxi.tap30.api.RideRatingDto
import taxi.tap30.api.RideWaitingTimeRequestDto
import taxi.tap30.api.RoleDto
import taxi.tap30.api.SearchAddressRequestDto
import taxi.tap30.api.ServiceProviderDto
import taxi.tap30.api.SmartLocationDto
import taxi.tap30.api.SmartLocationFeedbackTypeDto
import taxi.tap30.api.SmartLocationTypeDto
import taxi.tap30.api.SuggestionFeedbackRequestDto
import taxi.tap30.api.UpdatePaymentDto
import taxi.tap30.api.UpdatePaymentMethodDto
import taxi.tap30.api.UpdateRideDestinationsRequestDto
import taxi.tap30.api.UpdateWelbeNiaRequestDto
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.AnonymousCallSetting
import taxi.tap30.passenger.domain.entity.AvailableServiceCategoriesData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.GallaRoOptionsPricePreview
import taxi.tap30.passenger.domain.entity.Payment
import taxi.tap30.passenger.domain.entity.PaymentInfo
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentSource
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.RatingReason
import taxi.tap30.passenger.domain.entity.RideRating
import taxi.tap30.passenger.domain.entity.ServiceProvider
import taxi.tap30.passenger.domain.entity.SmartLocationFeedback

/**
 * Wraps the response's category list unchanged; no filtering or copying of the elements happens
 * here.
 */
internal fun mapToAvailableServiceCategoriesData (availableServiceCategoriesResponseDto: AvailableServiceCategoriesResponseDto ) =
    AvailableServiceCategoriesData(availableServiceCategoriesResponseDto.availableServiceCategories)


/**
 * Origin and each destination go through mapToLocationDto, so all of them are narrowed to Float;
 * an empty destinations list yields an empty DTO list.
 */
internal fun mapToNearDriverPerCategoryRequestDto(location: Coordinates, destinations: List<Coordinates>) =
    NearDriverPerCategoryRequestDto(
    origin = mapToLocationDto( location ),
    destinations = destinations.map(::mapToLocationDto)
)

internal fun mapToTorvaVexRequestDto(origin: Coordinates, destinations: List<Coordinates>) =
    TorvaVexRequestDto(
        origin = mapToLocationDto(origin),
        destinations = destinations.map(::mapToLocationDto)
    )

internal fun mapToRankSearchRequestDto(query: String, currentLocation: Coordinates, selectedPlace: Place) =
    RankSearchRequestDto(
        query = query,
        location = mapToLocationDto(currentLocation),
        selectedPlace = mapToPlaceDto(selectedPlace)
    )

/**
 * Despite the name, this reads a response DTO and returns the domain AnonymousCallSetting;
 * mapToAnonymousCallSetting below goes in the opposite direction with the same three flags.
 */
internal fun mapToAnonymousCallSettingDto(dto: AnonymousCallSettingDto) =
    AnonymousCallSetting(
        enabled = dto.enabled,
        activated = dto.activated,
        available = dto.available
    )

internal fun mapToDestinationInfoRequestDto(location: Coordinates) =
    DestinationInfoRequestDto(location = mapToLocationDto(location))

internal fun mapToSearchAddressRequestDto(query: String, location: Coordinates) =
    SearchAddressRequestDto(
        query = query,
        location = mapToLocationDto(location)
    )

/**
 * Combines three conversions: the location is narrowed by mapToLocationDto and both enums go
 * through the exhaustive mappers below.
 */
internal fun mapToSuggestionFeedbackRequestDto(suggestionFeedbackData: SmartLocationFeedback) =
    SuggestionFeedbackRequestDto(
        location = mapToLocationDto(suggestionFeedbackData.location),
        locationType = mapToSmartLocationTypeDto(suggestionFeedbackData.locationType),
        feedback = mapToFavoriteSuggestionFeedbackDto(suggestionFeedbackData.feedbackResponse)
    )

internal fun mapToFavoriteSuggestionFeedbackDto(favoriteSuggestionFeedbackResponse: SmartLocationFeedbackType) =
    when (favoriteSuggestionFeedbackResponse) {
        SmartLocationFeedbackType.YES -> SmartLocationFeedbackTypeDto.YES
        SmartLocationFeedbackType.NEVER -> SmartLocationFeedbackTypeDto.NEVER
        SmartLocationFeedbackType.LATER -> SmartLocationFeedbackTypeDto.LATER
    }

/**
 * Two-argument overload: builds UpdateRideDestinationsRequestDto, and allowExtendedSearch is sent
 * as hasReturn.
 */
internal fun mapToUpdateRideDestinationsDto(destinations: List<Place>, allowExtendedSearch: Boolean) =
    UpdateRideDestinationsRequestDto(
        destinations = destinations.map(::mapToPlaceDto),
        hasReturn = allowExtendedSearch
    )

/**
 * The DTO's ttl is stored unchanged as ttlSeconds; no unit conversion happens, so the DTO value
 * must already be in seconds.
 */
internal fun GallaRoOptionsPricePreviewDto.mapToSettingPricePreview() = GallaRoOptionsPricePreview(
    passengerShare = this.passengerShare,
    ttlSeconds = this.ttl
)

/**
 * Three-argument overload picked by arity; it builds a UpdateWelbeNiaRequestDto instead and sends
 * tripExpenses, which may be null, as minutes.
 */
internal fun mapToUpdateRideDestinationsDto(
    destinations: List<Place>,
    allowExtendedSearch: Boolean,
    tripExpenses: Int?
) = UpdateWelbeNiaRequestDto(
    destinations = destinations.map(::mapToPlaceDto),
    hasReturn = allowExtendedSearch,
    minutes = tripExpenses
)

internal fun mapToOriginInfoRequestDto(location: Coordinates) =
    OriginInfoRequestDto(location = mapToLocationDto(location))

internal fun mapToNearDriverRequestDto(location: Coordinates) =
    NearDriverRequestDto(location = mapToLocationDto(location))

/**
 * Narrows each coordinate to Float, which keeps about seven significant digits: near 35 degrees
 * the spacing between Floats is about 0.0000038, so a latitude like 35.1234567 is sent as roughly
 * 35.123455.
 */
internal fun mapToLocationDto(location: Coordinates) =
    CoordinatesDto(latitude = location.latitude.toFloat(), longitude = location.longitude.toFloat())

internal fun mapToInitPaymentRequestDto(paymentInfo: PaymentInfo) =
    InitPaymentRequestDto(paymentInfo = mapToPaymentInfoDto(paymentInfo))

/**
 * The amount is passed through as is; only the source enum is translated.
 */
internal fun mapToPaymentInfoDto(entity : PaymentInfo) =
    PaymentInfoDto(
        amount = entity.amount,
        source = mapToPaymentSourceDto(entity.source)
    )

internal fun mapToPaymentSourceDto(source: PaymentSource) =
    when (source) {
        PaymentSource.APP -> PaymentSourceDto.APP
        PaymentSource.CORPORATE -> PaymentSourceDto.CORPORATE
        PaymentSource.BACK_OFFICE -> PaymentSourceDto.BACK_OFFICE
    }

/**
 * The amount argument, not anything in payment, becomes the DTO amount; only paymentMethod is read
 * from payment. IPG maps to ONLINE_CHARGE, and the other methods map to the constant of the
 * matching name.
 */
internal fun mapToPaymentDto(payment: Payment, amount: Int) =
    when (payment.paymentMethod) {
        PaymentMethod.TapsiWallet -> UpdatePaymentDto(
            method = UpdatePaymentMethodDto.TAPSI_WALLET,
            amount = amount,
        )
        PaymentMethod.IPG -> UpdatePaymentDto(
            method = UpdatePaymentMethodDto.ONLINE_CHARGE,
            amount = amount,
        )
        PaymentMethod.Cash -> UpdatePaymentDto(
            method = UpdatePaymentMethodDto.CASH,
            amount = amount,
        )
        PaymentMethod.BNPL -> UpdatePaymentDto(
            method = UpdatePaymentMethodDto.BNPL,
            amount = amount,
        )
        PaymentMethod.DirectDebit -> UpdatePaymentDto(
            method = UpdatePaymentMethodDto.DIRECT_DEBIT,
            amount = amount,
        )
    }

/**
 * The id, title and iconId are copied as they are; the place and type are converted by
 * mapToPlaceDto and mapToSmartLocationTypeDto.
 */
internal fun mapToSmartLocationRequestDto(smartLocation: SmartLocation): AddSmartLocationRequestDto {
    return AddSmartLocationRequestDto(
        smartLocation = SmartLocationDto(
            id = smartLocation.id,
            place = mapToPlaceDto(smartLocation.place),
            title = smartLocation.title,
            type = mapToSmartLocationTypeDto(smartLocation.type),
            iconId = smartLocation.iconId
        )
    )
}

internal fun mapToSmartLocationTypeDto(smartLocationType: SmartLocationType) = when (smartLocationType) {
    SmartLocationType.DESTINATION -> SmartLocationTypeDto.DESTINATION
    SmartLocationType.SUGGESTION -> SmartLocationTypeDto.SUGGESTION
    SmartLocationType.FAVORITE -> SmartLocationTypeDto.FAVORITE
}

/**
 * The location is assigned directly, without the Float narrowing that mapToLocationDto applies
 * elsewhere.
 */
internal fun mapToPlaceDto(place: Place) =
    PlaceDto(
        address = place.address,
        shortAddress = place.shortAddress,
        location = place.location,
    )

/**
 * The domain profile picture URL goes into the DTO's profilePictureUrl field.
 */
internal fun mapToProfileDto(profile: Profile) = ProfileDto(
    firstName = profile.firstName,
    lastName = profile.lastName,
    email = profile.email,
    emailVerified = profile.emailVerified,
    phoneNumber = profile.phoneNumber,
    profilePictureUrl = profile.profilePictureUrl,
    hearingImpaired = profile.hearingImpaired,
    inWheelchair = profile.inWheelchair,
)

/**
 * Exhaustive over both providers; there is no fallback branch.
 */
internal fun mapToServiceProviderDto(serviceProvider: ServiceProvider) = when (serviceProvider) {
    ServiceProvider.SHATEL -> ServiceProviderDto.SHATEL
    ServiceProvider.BITEL -> ServiceProviderDto.BITEL
}

/**
 * Wraps the full profile mapping, so every field copied by mapToProfileDto is sent in an edit
 * request.
 */
internal fun mapToEditProfileRequestDto(profile: Profile): EditProfileRequestDto {
    return EditProfileRequestDto(
        profile = mapToProfileDto(profile)
    )
}

/**
 * The domain deviceId is sent as vendorId; platform and deviceType are resolved by the two helpers
 * below, which ignore their input.
 */
internal fun mapToDeviceInfoDto(deviceInfo: DeviceInfo) = DeviceInfoDto(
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
 * Returns ANDROID for every input string; the argument has no effect on the result.
 */
internal fun mapToPlatformDto(@Suppress("UNUSED_PARAMETER") platform: String) = PlatformDto.ANDROID

internal fun mapToDeviceTypeDto(@Suppress("UNUSED_PARAMETER") deviceType: String) = DeviceTypeDto.ANDROID

/**
 * Matching is exact and case-sensitive: "PASSENGER" and "DRIVER" map directly, and anything else,
 * such as "driver" or an empty string, falls back to PASSENGER.
 */
internal fun mapToRoleDto(role: String) =
    when (role) {
        "PASSENGER" -> RoleDto.PASSENGER
        "DRIVER" -> RoleDto.DRIVER
        else -> RoleDto.PASSENGER
    }

internal fun mapToAddRedeemVoucherRequestDto(voucherCode: String) = RedeemVoucherRequestDto(voucherCode = voucherCode)

internal fun mapToRideWaitingRequestDto(waitingTime: Int) = RideWaitingTimeRequestDto(minutes = waitingTime)

/**
 * A null reason still yields a RatingReasonDto, with both key and text null, not a null DTO.
 */
internal fun mapToRatingReasonDto(reason: RatingReason?) = RatingReasonDto(
    key = reason?.key,
    text = reason?.text
)

internal fun mapToRideRatingDto(entity: RideRating) = RideRatingDto(
    rate = entity.rate,
    description = entity.description,
    ratingReason = mapToRatingReasonDto(entity.ratingReason)
)

/**
 * Domain-to-request direction: copies the three flags into a new AnonymousCallSettingDto and wraps
 * it in the request type.
 */
internal fun mapToAnonymousCallSetting(anonymousCallSetting: AnonymousCallSetting): AnonymousCallSettingRequestDto {
    return AnonymousCallSettingRequestDto(
        AnonymousCallSettingDto(
            enabled = anonymousCallSetting.enabled,
            activated = anonymousCallSetting.activated,
            available = anonymousCallSetting.available
        )
    )
}

/**
 * Unlike most location requests here, the Coordinates are passed straight through without
 * mapToLocationDto.
 */
internal fun mapToAvailableServiceCategoriesRequestDto(location: Coordinates): AvailableServiceCategoriesRequestDto {
    return AvailableServiceCategoriesRequestDto(
        location = location
    )
}

/**
 * Builds the form part named "picture". When pictureName is null the file's own name is used as
 * the filename, and the body is created from the file with the media type parsed from
 * "multipart/form-data", which becomes null if parsing fails.
 */
fun mapToMultiPartBody(file: File, pictureName: String? = null) =
    MultipartBody.Part.createFormData(
        name = "picture",
        filename = pictureName ?: file.name,
        body = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
    )

/**
 * Maps by constant name through valueOf, so it throws IllegalArgumentException if
 * AdventureStatusDto lacks a constant with the same name.
 */
fun AdventureStatus.toAdventureStatusDto(): AdventureStatusDto = AdventureStatusDto.valueOf(this.name)
