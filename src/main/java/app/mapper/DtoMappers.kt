/*
 * Converts network DTOs into domain entities, and one domain entity back into a cancel-ride
 * request DTO, with a few sufficiency checks on PaymentSetting at the end. Most mappers compose:
 * toRide pulls in mapToPlace, mapToRideTag, toPaymentMethod and mapToRideStatus, and mapToRide,
 * toInit and the FAQ tree reuse smaller mappers the same way. Unknown strings or enum constants
 * fall back to a default constant, and nullable DTOs become null, false or zero defaults, except
 * where a !! makes a non-null value a precondition. The only outside state read is FeatureFlags in
 * toShowUpTimeConfig and the DirectDebitConfig passed into toPaymentSetting and toContract; no
 * call order is needed between functions.
 */
package app.mapper

import app.datamodel.DirectDebitConfig
import app.features.FeatureFlags
import app.timezone.applyTimeZone
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.api.AdventureDto
import taxi.tap30.api.AdventureStatusDto
import taxi.tap30.api.AnonymousCallAlertDto
import taxi.tap30.api.AnonymousCallSettingDto
import taxi.tap30.api.ApplicationMapConfigDTO
import taxi.tap30.api.AutoChargeDto
import taxi.tap30.api.BNPLContractDto
import taxi.tap30.api.BNPLDto
import taxi.tap30.api.BnplPenaltyDto
import taxi.tap30.api.CancelRideRequestDto
import taxi.tap30.api.CancellationPenaltyForPassengerDto
import taxi.tap30.api.CancellationReasonConfirmationInfoDto
import taxi.tap30.api.CancellationReasonDto
import taxi.tap30.api.CheckPointDto
import taxi.tap30.api.CheckPointGoalDto
import taxi.tap30.api.CommentDto
import taxi.tap30.api.CoordinatesDto
import taxi.tap30.api.CreditHistoryDto
import taxi.tap30.api.CurrencyDto
import taxi.tap30.api.DirectDebitContractDto
import taxi.tap30.api.EstimatedPriceDto
import taxi.tap30.api.FaqCategoryDto
import taxi.tap30.api.FaqCategoryItemDto
import taxi.tap30.api.FaqCategoryTypeDto
import taxi.tap30.api.FaqTreeResponseDto
import taxi.tap30.api.FullPageReminderTypeDto
import taxi.tap30.api.FullReminderDto
import taxi.tap30.api.GetAllRewardsResponseDto
import taxi.tap30.api.GetUpdateRequirementResponseDto
import taxi.tap30.api.GooglePlayConfigDto
import taxi.tap30.api.InitDto
import taxi.tap30.api.IsFavoriteCandidateResponseDto
import taxi.tap30.api.LoyaltyConfigDto
import taxi.tap30.api.MessageDto
import taxi.tap30.api.NearDriverDto
import taxi.tap30.api.NearPoisConfigDto
import taxi.tap30.api.NewsDto
import taxi.tap30.api.OTPOptionDto
import taxi.tap30.api.PassengerReferralInfoDto
import taxi.tap30.api.PaymentGatewayDto
import taxi.tap30.api.PaymentMethodDto
import taxi.tap30.api.PaymentSettingDto
import taxi.tap30.api.PaymentTransactionDto
import taxi.tap30.api.PlaceDto
import taxi.tap30.api.PreBookDto
import taxi.tap30.api.PreBookingConfigDto
import taxi.tap30.api.PriceInfoDto
import taxi.tap30.api.ProfileDto
import taxi.tap30.api.QuestDto
import taxi.tap30.api.QuestStatusDto
import taxi.tap30.api.RatingQuestionDto
import taxi.tap30.api.RatingQuestionTypeDto
import taxi.tap30.api.ReferralDataDto
import taxi.tap30.api.ReferredUserDescriptionDto
import taxi.tap30.api.ReferredUserDto
import taxi.tap30.api.ReferredUserStatusDto
import taxi.tap30.api.ReferrerRevenueDto
import taxi.tap30.api.RegisterOrLoginResponseDto
import taxi.tap30.api.ReminderDto
import taxi.tap30.api.ReminderTypeDto
import taxi.tap30.api.RewardDto
import taxi.tap30.api.RideDto
import taxi.tap30.api.RideExtraInfoDto
import taxi.tap30.api.RideOptionalityDto
import taxi.tap30.api.TorvaVexConfigDto
import taxi.tap30.api.TorvaVexResponseDto
import taxi.tap30.api.RideRequestRedesignConfigDto
import taxi.tap30.api.RideStatusDto
import taxi.tap30.api.RideStatusResponseV23Dto
import taxi.tap30.api.DalraToConfigDto
import taxi.tap30.api.RideTagDto
import taxi.tap30.api.SafetyConfigDto
import taxi.tap30.api.SearchPlaceDto
import taxi.tap30.api.SearchSuggestionDto
import taxi.tap30.api.ServiceCategoryInfoDto
import taxi.tap30.api.ServiceProviderDto
import taxi.tap30.api.ShareRideDto
import taxi.tap30.api.ShowUpTimeConfigDto
import taxi.tap30.api.SmartLocationDto
import taxi.tap30.api.SmartLocationTypeDto
import taxi.tap30.api.StatusDto
import taxi.tap30.api.SuggestedPickupDto
import taxi.tap30.api.TaraInfoDto
import taxi.tap30.api.TicketDto
import taxi.tap30.api.UpdateRideDestinationsResponseDto
import taxi.tap30.api.UrgentConfigDto
import taxi.tap30.api.UserDto
import taxi.tap30.api.WalletTypeDto
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.AnonymousCallAlert
import taxi.tap30.passenger.domain.entity.AnonymousCallSetting
import taxi.tap30.passenger.domain.entity.AppVersionInfo
import taxi.tap30.passenger.domain.entity.AutoCharge
import taxi.tap30.passenger.domain.entity.BNPLConfig
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.CancellationPenaltyForPassenger
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.CancellationReasonConfirmationInfo
import taxi.tap30.passenger.domain.entity.CheckPoint
import taxi.tap30.passenger.domain.entity.CheckPointGoal
import taxi.tap30.passenger.domain.entity.Comment
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CreditHistory
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.DirectDebit
import taxi.tap30.passenger.domain.entity.DisclaimerRidePrice
import taxi.tap30.passenger.domain.entity.DownloaderStatus
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.FaqCategory
import taxi.tap30.passenger.domain.entity.FaqCategoryItem
import taxi.tap30.passenger.domain.entity.FaqTree
import taxi.tap30.passenger.domain.entity.FullPageReminderType
import taxi.tap30.passenger.domain.entity.FullReminder
import taxi.tap30.passenger.domain.entity.GooglePlayConfig
import taxi.tap30.passenger.domain.entity.GallaRoNews
import taxi.tap30.passenger.domain.entity.Init
import taxi.tap30.passenger.domain.entity.IsFavoriteCandidateResult
import taxi.tap30.passenger.domain.entity.LoyaltyConfig
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.NearDriver
import taxi.tap30.passenger.domain.entity.NearPoiConfig
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.OldTorvaVex
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo
import taxi.tap30.passenger.domain.entity.PaymentGateway
import taxi.tap30.passenger.domain.entity.PaymentGatewayType
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.Penalty
import taxi.tap30.passenger.domain.entity.PenaltyRecord
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.PreBookingConfig
import taxi.tap30.passenger.domain.entity.PriceInfo
import taxi.tap30.passenger.domain.entity.PriceShare
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tap30.passenger.domain.entity.Quest
import taxi.tap30.passenger.domain.entity.QuestStatus
import taxi.tap30.passenger.domain.entity.RatingQuestion
import taxi.tap30.passenger.domain.entity.RatingQuestionType
import taxi.tap30.passenger.domain.entity.Recharge
import taxi.tap30.passenger.domain.entity.ReferralData
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.domain.entity.ReferredUserDescription
import taxi.tap30.passenger.domain.entity.ReferredUserStatus
import taxi.tap30.passenger.domain.entity.ReferrerRevenue
import taxi.tap30.passenger.domain.entity.RegisterOrLoginResponse
import taxi.tap30.passenger.domain.entity.Reminder
import taxi.tap30.passenger.domain.entity.ReminderType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideOptionality
import taxi.tap30.passenger.domain.entity.TorvaVexConfig
import taxi.tap30.passenger.domain.entity.TorvaVexPresentationType
import taxi.tap30.passenger.domain.entity.RideRequestRedesignConfig
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.DalraToConfig
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.SafetyConfig
import taxi.tap30.passenger.domain.entity.SafetyPenalty
import taxi.tap30.passenger.domain.entity.SearchPlace
import taxi.tap30.passenger.domain.entity.SearchSuggestion
import taxi.tap30.passenger.domain.entity.SearchSuggestionType
import taxi.tap30.passenger.domain.entity.ServiceCategoryInfo
import taxi.tap30.passenger.domain.entity.ServiceProvider
import taxi.tap30.passenger.domain.entity.ShareRide
import taxi.tap30.passenger.domain.entity.ShowUpTimeConfig
import taxi.tap30.passenger.domain.entity.Status
import taxi.tap30.passenger.domain.entity.SuggestedPickup
import taxi.tap30.passenger.domain.entity.Ticket
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.UncertainPrice
import taxi.tap30.passenger.domain.entity.UrgentConfig
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.domain.entity.UserMessage
import taxi.tap30.passenger.domain.entity.UserReward
import taxi.tap30.passenger.domain.entity.WalletType
import taxi.tap30.passenger.domain.entity.toConfig
import org.threeten.bp.LocalDateTime

/**
 * Builds one PenaltyRecord per entry in records, keeping input order; an empty records list gives
 * an empty result. It is called from toBNPLContract with the penalty DTO of a contract.
 */
fun mapToPenaltyRecords(dto: BnplPenaltyDto): List<PenaltyRecord> {
    return dto.records.map {
        PenaltyRecord(
            amount = it.amount,
            title = it.title,
        )
    }
}

/**
 * Exhaustive when over both wallet kinds, so adding a constant to WalletTypeDto stops this from
 * compiling until it is mapped. toPaymentMethod relies on it to tell BNPL credit from wallet
 * credit.
 */
internal fun WalletTypeDto.toWalletType() = when (this) {
    WalletTypeDto.TAPSI_WALLET -> WalletType.TapsiWallet
    WalletTypeDto.BNPL -> WalletType.BNPL
}

/**
 * One-to-one copy of the four adventure states; the exhaustive when forces a new DTO state to be
 * mapped here.
 */
internal fun AdventureStatusDto.mapToAdventureStatus() = when (this) {
    AdventureStatusDto.TODO -> AdventureStatus.TODO
    AdventureStatusDto.EXPIRED -> AdventureStatus.EXPIRED
    AdventureStatusDto.IN_PROGRESS -> AdventureStatus.IN_PROGRESS
    AdventureStatusDto.DONE -> AdventureStatus.DONE
}

/**
 * Wraps expiredAt in TimeEpoch and copies the counters unchanged. Status is matched by comparing
 * each UserReward.Status key to the DTO string; a string that matches no key, such as an
 * unrecognised or misspelled status, yields Active rather than an error.
 */
internal fun RewardDto.toReward() = UserReward(
    id = this.id,
    title = this.title,
    description = this.description,
    expiredAt = TimeEpoch(this.expiredAt),
    used = this.used,
    total = this.total,
    status = UserReward.Status
        .values()
        .find { it.key == this.status } ?: UserReward.Status.Active,
    deactivable = this.deactivable,
)

/**
 * Provider info, reminders and full-page reminders stay null when the DTO omits them, which
 * differs from an empty list, so callers can tell missing from empty.
 */
internal fun BNPLDto.toBNPL() = BNPLConfig(
    enable = enable,
    providerInfo = taraInfo?.toTaraInfo(),
    reminders = reminders?.map { it.toReminder() },
    fullReminders = fullReminders?.map { it.toFullReminder() },
)

/**
 * Copies the question fields and turns rideRequired into a RideOptionality, where anything other
 * than REQUIRED reads as not required.
 */
fun FaqCategoryItemDto.FaqQuestionDto.toFaqQuestion() = FaqCategoryItem.FaqQuestion(
    id = this.id,
    title = this.title,
    guide = this.guide,
    ticketable = this.ticketable,
    rideOptionality = this.rideRequired.toRideOptionality(),
)

/**
 * Collects questions into a new ArrayList, so the subcategory gets a mutable list that is not the
 * DTO's own list.
 */
fun FaqCategoryItemDto.FaqSubCategoryDto.toFaqSubcategory() = FaqCategoryItem.FaqSubCategory(
    title = this.title,
    guide = this.guide,
    questions = this.questions.mapTo(ArrayList()) { it.toFaqQuestion() }
)

/**
 * Dispatches on the sealed DTO type: a question payload becomes a FaqQuestion and a subcategory
 * payload becomes a FaqSubCategory, both of which are FaqCategoryItem.
 */
fun FaqCategoryTypeDto.toFaqCategoryItem(): FaqCategoryItem = when (this) {
    is FaqCategoryTypeDto.FaqCategoryTypeQuestionDto -> this.payload.toFaqQuestion()
    is FaqCategoryTypeDto.FaqCategoryTypeSubCategoryDto -> this.payload.toFaqSubcategory()
}

/**
 * Each item passes through toFaqCategoryItem, so a category may mix direct questions and
 * subcategories in the order the server sent them.
 */
fun FaqCategoryDto.toFaqCategories() = FaqCategory(
    title = this.title,
    items = this.items.mapTo(ArrayList()) { it.toFaqCategoryItem() },
)

/**
 * Entry point for the FAQ tree: walks categories, then items, then subcategory questions,
 * producing a fresh ArrayList at each level.
 */
internal fun FaqTreeResponseDto.toFaqTree() = FaqTree(
    categories = this.faqTree.categories.mapTo(ArrayList()) { it.toFaqCategories() }
)

/**
 * Field-by-field copy of the three anonymous-call flags with no defaults; every flag comes
 * straight from the DTO.
 */
internal fun mapTAnonymousCallSetting(dto: AnonymousCallSettingDto) = AnonymousCallSetting(
    enabled = dto.enabled,
    activated = dto.activated,
    available = dto.available,
)

/**
 * Receiver is nullable, so a missing config still yields an object, with enable false when either
 * the DTO or its enable is null.
 */
internal fun RideRequestRedesignConfigDto?.toRideRequestRedesignConfig() = RideRequestRedesignConfig(
    enable = this?.enable ?: false,
)

/**
 * The profile is mapped only when present; a user without a profile gets a null profile rather
 * than an empty one.
 */
fun mapToUser(userDto: UserDto) =
    User(
        id = userDto.id,
        referralCode = userDto.referralCode,
        profile = userDto.profile?.let { mapToProfile(it) },
        registered = userDto.registered,
    )

/**
 * The two accessibility flags default to false when the server omits them, while the other fields
 * are copied as given.
 */
fun mapToProfile(profileDto: ProfileDto) = Profile(
    firstName = profileDto.firstName,
    lastName = profileDto.lastName,
    email = profileDto.email,
    emailVerified = profileDto.emailVerified,
    phoneNumber = profileDto.phoneNumber,
    hearingImpaired = profileDto.hearingImpaired ?: false,
    inWheelchair = profileDto.inWheelchair ?: false,
    profilePictureUrl = profileDto.profilePictureUrl
)

/**
 * Each OTP option is mapped in order, so the domain list keeps the server's order of delivery
 * choices.
 */
fun RegisterOrLoginResponseDto.mapToRegisterOrLoginResponse() = RegisterOrLoginResponse(
    OTPOptions = this.OTPOption.map { it.mapToOTPOption() },
    countDown = this.countdown,
)

/**
 * Exhaustive when over the two one-time-password channels; a new DTO channel must be added here
 * before it compiles.
 */
fun OTPOptionDto.mapToOTPOption() = when (this) {
    OTPOptionDto.SMS -> OTPOption.SMS
    OTPOptionDto.ROBO_CALL -> OTPOption.RoboCall
}

/**
 * Builds OldTorvaVex from the response: each service category goes through
 * mapToServiceCategoryInfo, the alert may be null because mapToAnonymousCallAlert accepts null,
 * and surge pricing info is passed on as the raw DTO without conversion.
 */
fun mapToTorvaVex(torvaVexResponseDto: TorvaVexResponseDto) =
    OldTorvaVex(
        serviceCategoriesInfo = torvaVexResponseDto.serviceCategoriesInfo.map { mapToServiceCategoryInfo(it) },
        credit = torvaVexResponseDto.credit,
        currency = mapToCurrency(torvaVexResponseDto.currency),
        anonymousCallAlert = torvaVexResponseDto.anonymousCallAlert.mapToAnonymousCallAlert(),
        origin = mapToPlace(torvaVexResponseDto.origin),
        destinations = mapToPlaces(torvaVexResponseDto.destinations),
        surgePricingInfoDto = torvaVexResponseDto.surgePricingInfo,
    )

/**
 * Takes only the ride from the update-destinations response and delegates to toRide; other fields
 * of the response are dropped.
 */
fun mapToRide(req: UpdateRideDestinationsResponseDto) =
    req.ride.toRide()

/**
 * Maps every reward through toReward, so each gets the same unknown-status fallback to Active.
 */
internal fun GetAllRewardsResponseDto.mapToRewards(): List<UserReward> =
    this.allRewards.map { reward ->
        reward.toReward()
    }

/**
 * Plain copy of location, availability and service category type; location is passed through
 * without conversion.
 */
fun mapToNearDriver(dto: NearDriverDto) =
    NearDriver(
        location = dto.location,
        available = dto.available,
        serviceCategoryType = dto.serviceCategoryType,
    )

/**
 * Copies the url and token of a payment transaction unchanged.
 */
fun PaymentTransactionDto.mapToPaymentTransaction(): PaymentTransaction =
    PaymentTransaction(
        url = this.url,
        token = this.token,
    )

/**
 * Copies the share text and url unchanged.
 */
fun mapToShareRide(dto: ShareRideDto): ShareRide =
    ShareRide(
        text = dto.text,
        url = dto.url,
    )

/**
 * Copies the gateway fields and classifies its type string with mapToPaymentGatewayType.
 */
fun mapToPaymentGateway(dto: PaymentGatewayDto): PaymentGateway =
    PaymentGateway(
        key = dto.key,
        name = dto.name,
        imageUrl = dto.imageUrl,
        type = mapToPaymentGatewayType(dto.type),
    )

/**
 * Exact, case-sensitive match: only the string IPG is supported, so ipg or an empty string becomes
 * NOT_SUPPORTED.
 */
fun mapToPaymentGatewayType(type: String) = when (type) {
    "IPG" -> PaymentGatewayType.IPG
    else -> PaymentGatewayType.NOT_SUPPORTED
}

/**
 * Wraps createdAt in TimeEpoch, maps the status, and maps each comment through mapToComment, which
 * also wraps its own time.
 */
fun TicketDto.toTicket() = Ticket(
    id = id,
    title = title,
    status = status.mapToStatus(),
    createdAt = TimeEpoch(createdAt),
    seen = seen,
    comments = comments.map { it.mapToComment() },
    body = body
)

/**
 * One-to-one copy of the five ticket states, kept exhaustive so new states must be mapped here.
 */
fun StatusDto.mapToStatus() = when (this) {
    StatusDto.CLOSED -> Status.CLOSED
    StatusDto.REOPENED -> Status.REOPENED
    StatusDto.PENDING -> Status.PENDING
    StatusDto.NEW -> Status.NEW
    StatusDto.IN_PROGRESS -> Status.IN_PROGRESS
}

/**
 * Copies the pre-booking window and fee unchanged; no range or ordering between availableFrom and
 * availableUntil is checked here.
 */
internal fun PreBookingConfigDto.toPreBookingConfig(): PreBookingConfig =
    PreBookingConfig(
        enable = this.enable,
        noticeSince = this.noticeSince,
        availableFrom = this.availableFrom,
        availableUntil = this.availableUntil,
        cancellationFee = this.cancellationFee
    )

/**
 * Renames enable to enabled; no default, so the DTO must carry the flag.
 */
internal fun LoyaltyConfigDto.toLoyaltyConfig() = LoyaltyConfig(
    enabled = this.enable,
)

/**
 * Same renaming as the loyalty config: enable becomes enabled.
 */
internal fun UrgentConfigDto.toUrgentConfig() = UrgentConfig(
    enabled = this.enable,
)

/**
 * Copies frequency and tips as given; only the penalty is optional and gets a default.
 */
internal fun SafetyConfigDto.toSafetyConfig() = SafetyConfig(
    enable = this.enable,
    locationSendingFrequency = this.locationSendingFrequency,
    tips = this.tips,
    penalty = this.penalty?.let { SafetyPenalty(enable = it.enable, text = it.text) }
        ?: SafetyPenalty(enable = false, text = ""), // Disabled penalty when none is given.
)

/**
 * Reads every field from the nested appVersion object; the comparison of versions is left to the
 * caller.
 */
internal fun mapToAppVersionInfo(dto: GetUpdateRequirementResponseDto): AppVersionInfo =
    AppVersionInfo(
        latestVersion = dto.appVersion.latestVersion,
        minVersion = dto.appVersion.minVersion,
        maxVersion = dto.appVersion.maxVersion,
        latestVersionUrl = dto.appVersion.latestVersionUrl,
        optionalUpdateRidesCount = dto.appVersion.optionalUpdateRidesCount,
        optionalUpdateMessage = dto.appVersion.optionalUpdateMessage
    )

/**
 * Recognises two exact status strings; any other string, including lowercase forms, returns null,
 * so callers must handle an unknown status.
 */
internal fun mapToDownloaderStatus(status: String): DownloaderStatus? = when (status) {
    "IS_DOWNLOADING" -> DownloaderStatus.IS_DOWNLOADING
    "IDLE" -> DownloaderStatus.IDLE
    else -> null
}

/**
 * Combines the contract DTO with the DirectDebitConfig: bank, max amount, daily count and duration
 * are looked up in the config by the DTO's ids or values, while id, user id, expiry and status
 * come straight from the DTO.
 */
internal fun DirectDebitContractDto.toContract(
    directDebitConfig: DirectDebitConfig,
) = DirectDebit(
    id = this.id,
    userId = this.userId,
    bank = directDebitConfig.findBank(this.bankId),
    expirationDate = this.expirationDate,
    maxTransactionAmount = directDebitConfig.findMaxTransactionAmount(this.maxTransactionAmount),
    maxDailyTransactionCount = directDebitConfig.findDailyTransactionCount(this.maxDailyTransactionCount),
    status = this.status,
    autoCharge = this.autoCharge.mapToAutoCharge(),
    duration = directDebitConfig.findDuration(this.durationId)
)

/**
 * Copies the auto-charge flag and its upper threshold unchanged.
 */
internal fun AutoChargeDto.mapToAutoCharge() =
    AutoCharge(
        enable = this.enable,
        upperBoundThreshold = this.upperBoundThreshold,
    )

/**
 * Wraps the single boolean from the response in the domain result type.
 */
internal fun mapToIsFavoriteCandidate(dto: IsFavoriteCandidateResponseDto) =
    IsFavoriteCandidateResult(dto.isFavoriteCandidate)

/**
 * Chooses the map style from the type string; styleUrl is used only for MAPBOX, and any other
 * type, including an unknown one, falls back to the Google style.
 */
internal fun ApplicationMapConfigDTO.toMapStyle(): MapStyle {
    return when (this.type) {
        "GOOGLE" -> MapStyle.Google
        "MAPBOX" -> MapStyle.MapBox(this.styleUrl)
        else -> MapStyle.Google
    }
}

/**
 * Builds the three payment parts: credit info from the user wallet, the BNPL setting from the BNPL
 * contract, and direct debit only when a config is supplied.
 */
internal fun PaymentSettingDto.toPaymentSetting(
    directDebitConfig: DirectDebitConfig?,
) = PaymentSetting(
    tapsiCreditInfo = CreditInfo(
        balance = this.wallets.userCredit.credit.balance,
        amount = this.wallets.userCredit.credit.amount,
        suggestedList = this.wallets.userCredit.suggestedCharges,
    ),
    bnplInfo = this.wallets.bnplContract.toBNPLContract(),
    directDebitInfo =
        directDebitConfig?.let {
            // Null when the config is null, the charging methods are absent or no direct-debit
            // contract exists; all three cases give no direct-debit info.
            this.chargingMethodsDto?.directDebit?.toContract(it)
        }
)

/**
 * ssn, eligibility and user id are always copied; the contract block runs only when the DTO has a
 * contract, so an eligible user without a contract gets a null contract.
 */
internal fun BNPLContractDto.toBNPLContract() = BNPLUserSetting(
    ssn = this.ssn,
    isEligible = this.isEligible,
    contract = this.contract?.run {
        // Inside run, this is the contract DTO; reminder and full-page reminder stay null when the
        // recharge DTO omits them.
        Contract(
            recharge = Recharge(
                reminder = this.recharge.reminder?.toReminderType(),
                fullPageReminder = this.recharge.fullPageReminder?.toFullReminderType(),
                amount = this.recharge.amount
            ),
            balance = this.balance,
            threshold = this.threshold,
            debt = this.debt,
            dueDate = this.dueDate,
            provider = provider,
            penalty = this.penalty?.run {
                // Inside this run, this is the penalty DTO, so mapToPenaltyRecords receives the
                // penalty and reads its records.
                Penalty(
                    policyText = this.policyText,
                    records = mapToPenaltyRecords(this),
                    amount = this.amount
                )
            }
        )
    },
    userId = this.userId,
)

/**
 * Copies the four registration display fields into ProviderInfo; used by toBNPL when provider info
 * is present.
 */
internal fun TaraInfoDto.toTaraInfo() = ProviderInfo(
    registrationIconUrl = this.registrationIconUrl,
    registrationLink = this.registrationLink,
    registrationText = this.registrationText,
    grayLogo = this.grayLogo,
)

/**
 * Copies title and text and converts the key through toFullReminderType.
 */
internal fun FullReminderDto.toFullReminder() = FullReminder(
    title = this.title,
    text = this.text,
    key = this.key.toFullReminderType(),
)

/**
 * Maps the two full-page reminder kinds, reminder and block, one-to-one.
 */
internal fun FullPageReminderTypeDto.toFullReminderType() = when (this) {
    FullPageReminderTypeDto.FULL_PAGE_REMINDER -> FullPageReminderType.FullPageReminder
    FullPageReminderTypeDto.FULL_PAGE_BLOCK -> FullPageReminderType.FullPageBlock
}

/**
 * Copies title and text and converts the key through toReminderType.
 */
internal fun ReminderDto.toReminder() = Reminder(
    title = title,
    text = text,
    key = key.toReminderType(),
)

/**
 * Maps penalty and due-date reminder kinds one-to-one; used for both BNPL reminders and contract
 * recharge reminders.
 */
internal fun ReminderTypeDto.toReminderType() = when (this) {
    ReminderTypeDto.PENALTY_REMINDER -> ReminderType.PenaltyReminder
    ReminderTypeDto.DUE_DATE_REMINDER -> ReminderType.DueDateReminder
}

/**
 * Enable is true only when the feature flag is on and the DTO says enable; with the flag off the
 * server value is ignored. Timer values fall back to 0 for a null DTO or null fields, e.g. a null
 * DTO gives enable false and all three timers 0.
 */
internal fun ShowUpTimeConfigDto?.toShowUpTimeConfig() = ShowUpTimeConfig(
    enable = if (FeatureFlags.showUpConfig.enabled) (this?.enable ?: false) else false,
    timerStart = this?.timerStart ?: 0,
    timerAlert = this?.timerAlert ?: 0,
    timerThreshold = this?.timerThreshold ?: 0,
)

/**
 * Anything other than REQUIRED, including the else branch, ends as NOT_REQUIRED.
 */
internal fun RideOptionalityDto.toRideOptionality() = when (this) {
    RideOptionalityDto.REQUIRED -> RideOptionality.REQUIRED
    RideOptionalityDto.NOT_REQUIRED -> RideOptionality.NOT_REQUIRED
    else -> RideOptionality.NOT_REQUIRED
}

/**
 * A null DTO or null enable both give a disabled config.
 */
internal fun DalraToConfigDto?.toDalraToConfig() =
    DalraToConfig(
        enabled = this?.enable ?: false
    )

/**
 * Presentation type is matched as an exact string; an unknown value such as vertical in lowercase
 * falls back to HORIZONTAL.
 */
internal fun TorvaVexConfigDto.toTorvaVexConfig(): TorvaVexConfig =
    TorvaVexConfig(
        enable = this.enable,
        torvaVexPresentationType = when (this.torvaVexPresentationType) {
            "VERTICAL" -> TorvaVexPresentationType.VERTICAL
            "HORIZONTAL" -> TorvaVexPresentationType.HORIZONTAL
            else -> TorvaVexPresentationType.HORIZONTAL
        }
    )

/**
 * Maps the place through mapToSearchPlace, which throws if the place has no coordinates, and
 * classifies the type string.
 */
fun mapToSearchSuggestion(searchSuggestionDto: SearchSuggestionDto) =
    SearchSuggestion(
        place = mapToSearchPlace(searchSuggestionDto.place),
        type = mapToSearchSuggestionType(searchSuggestionDto.type),
    )

fun CoordinatesDto?.mapToLocation() =
    this?.let {
        Coordinates(
            latitude = this.latitude.toDouble(),
            longitude = this.longitude.toDouble(),
        )
    }

/**
 * Exact string match; any other value, including an empty string, becomes UNDEFINED.
 */
fun mapToSearchSuggestionType(type: String): SearchSuggestionType {
    return when (type) {
        "FAVORITE" -> SearchSuggestionType.FAVORITE
        "DEFAULT" -> SearchSuggestionType.DEFAULT
        else -> SearchSuggestionType.UNDEFINED
    }
}

/**
 * The date text has every space replaced by T before parsing with ApiDateFormats.DATE_FORMAT, so a
 * date and time separated by a space reach the formatter in T-separated form. Text that still does
 * not match the format makes parse throw, and the parsed time is then adjusted by applyTimeZone.
 * The message field is renamed to text.
 */
internal fun CreditHistoryDto.toCreditHistory(): CreditHistory =
    CreditHistory(
        amount = this.amount,
        text = this.message,
        date = LocalDateTime.parse(
                this.date.replace(" ", "T"),
                ApiDateFormats.DATE_FORMAT,
            ).applyTimeZone(),
        currency = this.currency,
        amountTextColor = this.amountTextColor,
    )

/**
 * Copies the news text, image and link fields unchanged.
 */
internal fun NewsDto.toNews() = GallaRoNews(
    title = this.title,
    description = this.description,
    imageUrl = this.imageUrl,
    linkText = this.linkText,
    linkUrl = this.linkUrl,
)

/**
 * Returns null when the config is disabled, whatever its other fields hold.
 */
internal fun NearPoisConfigDto.toNearPoiConfig(): NearPoiConfig? {
    return if (this.enable)
        // When enable is true, title and both icon URLs must be non-null; a null one makes !!
        // throw NullPointerException.
        NearPoiConfig(
            title = this.title!!,
            activeIconUrl = this.activeIconUrl!!,
            defaultIconUrl = this.defaultIconUrl!!,
        )
    else null
}

/**
 * Second overload for the V23 status response; like the other overload it keeps only the ride and
 * maps it with toRide.
 */
fun mapToRide(req: RideStatusResponseV23Dto): Ride {
    return req.ride.toRide()
}

/**
 * Maps the nested revenue block and copies the menu title and promotion flag.
 */
fun PassengerReferralInfoDto.toPassengerReferralInfo(): PassengerReferralInfo {
    return PassengerReferralInfo(
        referredRevenue = this.referredRevenue.toReferredRevenue(),
        referrerMenuTitle = this.referrerMenuTitle,
        isPromoted = this.isPromoted,
    )
}

/**
 * Copies the revenue title and description.
 */
fun ReferrerRevenueDto.toReferredRevenue(): ReferrerRevenue {
    return ReferrerRevenue(
        description = this.description,
        title = this.title,
    )
}

/**
 * Maps the three referred-user states one-to-one, exhaustively.
 */
fun ReferredUserStatusDto.toReferredUserStatus(): ReferredUserStatus {
    return when (this) {
        ReferredUserStatusDto.FINISHED -> ReferredUserStatus.FINISHED
        ReferredUserStatusDto.TODO -> ReferredUserStatus.TODO
        ReferredUserStatusDto.EXPIRED -> ReferredUserStatus.EXPIRED
    }
}

/**
 * Copies name, phone and progress counters, and maps the nested description and status.
 */
fun ReferredUserDto.toReferredUser(): ReferredUser {
    return ReferredUser(
        firstName = this.firstName,
        lastName = this.lastName,
        phoneNumber = this.phoneNumber,
        done = this.done,
        total = this.total,
        remainingDays = this.remainingDays,
        description = this.description.toReferredUserDescription(),
        status = this.status.toReferredUserStatus(),
    )
}

/**
 * Copies the description title and text.
 */
fun ReferredUserDescriptionDto.toReferredUserDescription(): ReferredUserDescription {
    return ReferredUserDescription(
        title = this.title,
        text = this.text,
    )
}

/**
 * Cash ignores walletType. For CREDIT, the wallet type decides between the two credit kinds.
 */
fun PaymentMethodDto.toPaymentMethod(walletType: WalletTypeDto?): PaymentMethod {
    return when (this) {
        PaymentMethodDto.CASH -> PaymentMethod.Cash
        // A null walletType maps to null, which shares the branch with the wallet case, so credit
        // without a wallet type reads as the default wallet; only an explicit BNPL type gives
        // PaymentMethod.BNPL.
        PaymentMethodDto.CREDIT -> when (walletType?.toWalletType()) {
            WalletType.TapsiWallet, null -> PaymentMethod.TapsiWallet
            WalletType.BNPL -> PaymentMethod.BNPL
        }
    }
}

/**
 * Central ride mapper reused by mapToRide and toInit. Tags stay null when absent, hasReturn
 * defaults to false, and disclaimer and uncertain price are built only when present; most other
 * fields, including driver and status info, are passed through unconverted.
 */
fun RideDto.toRide(): Ride {
    return Ride(
        id = RideId(this.id),
        origin = mapToPlace(this.origin),
        destinations = this.destinations.map { mapToPlace(it) },
        tags = this.tags?.map { it.mapToRideTag() },
        createdAt = this.createdAt,
        status = mapToRideStatus(this.status),
        waitingTime = this.waitingTime,
        paymentMethod = this.paymentMethod.toPaymentMethod(this.walletType),
        passengerShare = this.passengerShare,
        passengerPrice = this.passengerPrice,
        numberOfPassengers = this.numberOfPassengers,
        driver = this.driver,
        requestDescription = this.requestDescription,
        serviceKey = this.serviceKey,
        statusInfo = this.statusInfo,
        tippingInfo = this.tippingInfo,
        chatConfig = this.chatConfig.toConfig(),
        code = this.code,
        driverArrivalEstimation = this.driverArrivalEstimation,
        arrivalTime = this.arrivalTime,
        pickUpEndTime = this.pickUpEndTime,
        receiverInfo = this.receiverInfo,
        arrivedAt = this.arrivedAt,
        hasReturn = this.hasReturn ?: false,
        disclaimerRidePrice = this.disclaimer?.let { DisclaimerRidePrice(it.title, it.description) },
        unCertainPrice = this.uncertainPriceDto?.let {
            // Both bounds copy passengerShare and discount from their DTO into PriceShare; the
            // lower bound is not checked to be below the upper.
            UncertainPrice(
                lowerBound = PriceShare(passengerShare = it.lowerBound.passengerShare, discount = it.lowerBound.discount),
                upperBound = PriceShare(passengerShare = it.upperBound.passengerShare, discount = it.upperBound.discount),
                finalizationTime = it.finalizationTime,
                message = it.message,
            )
        }
    )
}

/**
 * Wraps the mapped price infos in a new ArrayList and maps the suggested pickup only when present;
 * numberOfcars is renamed to numberOfCars.
 */
fun mapToServiceCategoryInfo(serviceCategoryInfoDto: ServiceCategoryInfoDto) =
    ServiceCategoryInfo(
        priceInfos = ArrayList(serviceCategoryInfoDto.priceInfos.map { mapToPriceInfo(it) }),
        serviceCategoryType = serviceCategoryInfoDto.serviceCategoryType,
        numberOfCars = serviceCategoryInfoDto.numberOfcars,
        suggestedPickup = serviceCategoryInfoDto.suggestedPickup?.toSuggestedPickup(),
    )

/**
 * Location comes from mapToLocation, so a null DTO location gives a null domain location rather
 * than an exception.
 */
fun SuggestedPickupDto.toSuggestedPickup() = SuggestedPickup(
    location = this.location.mapToLocation(),
    etaImprovement = this.etaImprovement,
    walkingDistance = this.walkingDistance
)

/**
 * The display text goes to priceText and the numeric price goes to price.
 */
fun mapToPriceInfo(priceInfoDto: PriceInfoDto): PriceInfo =
    PriceInfo(
        serviceCategoryType = priceInfoDto.serviceCategoryType,
        priceText = priceInfoDto.priceText,
        price = priceInfoDto.price,
        passengerShare = priceInfoDto.passengerShare,
        passengerShareText = priceInfoDto.passengerShareText,
        discountAmountText = priceInfoDto.discountAmountText,
        additionalRequiredCredit = priceInfoDto.additionalRequiredCredit,
        hasDiscount = priceInfoDto.hasDiscount,
        numberOfPassengers = priceInfoDto.numberOfPassengers,
        suggestedPickupPrice = priceInfoDto.suggestedPickupPrice,
    )

/**
 * Null receiver returns null; otherwise the cost is copied and the message goes through
 * mapToUserMessage.
 */
fun AnonymousCallAlertDto?.mapToAnonymousCallAlert(): AnonymousCallAlert? =
    this?.run {
        AnonymousCallAlert(
            anonymousCallCost = this.anonymousCallCost,
            message = mapToUserMessage(this.message)
        )
    }

/**
 * Copies title and text into UserMessage.
 */
fun mapToUserMessage(dto: MessageDto): UserMessage =
    UserMessage(
        title = dto.title,
        text = dto.text
    )

/**
 * Keeps only the currency display text.
 */
fun mapToCurrency(dto: CurrencyDto): Currency =
    Currency(text = dto.text)

/**
 * Copies the address fields and passes location through unconverted.
 */
fun mapToPlace(placeDto: PlaceDto): Place =
    Place(
        shortAddress = placeDto.shortAddress,
        address = placeDto.address,
        location = placeDto.location,
    )

/**
 * Builds the same Place fields as mapToPlace for each entry, keeping list order.
 */
fun mapToPlaces(places: List<PlaceDto>): List<Place> =
    places.map {
        Place(
            shortAddress = it.shortAddress,
            address = it.address,
            location = it.location,
        )
    }

/**
 * The automatic-retry and unknown tags get a new instance for each call, while CalleVel is
 * a single object.
 */
fun RideTagDto.mapToRideTag(): RideTag = when (this) {
    is RideTagDto.UrgentDto -> RideTag.Urgent(RideId(this.rideId))
    is RideTagDto.PrebookDto -> RideTag.Prebook(this.prebookId)
    is RideTagDto.AutomaticRetryDto -> RideTag.AutomaticRetry()
    is RideTagDto.UnknownDto -> RideTag.Unknown()
    is RideTagDto.CalleVel -> RideTag.CalleVel
}

/**
 * The location must be present: mapToLocation returns null for a missing location and !! then
 * throws NullPointerException.
 */
fun mapToSearchPlace(placeDto: SearchPlaceDto): SearchPlace =
    SearchPlace(
        shortAddress = placeDto.shortAddress,
        address = placeDto.address,
        location = placeDto.location.mapToLocation()!!,
    )

/**
 * Null input gives null; otherwise the four penalty fields are copied unchanged.
 */
fun mapToCancellationPenaltyForPassenger(dto: CancellationPenaltyForPassengerDto?) =
    dto?.run {
        CancellationPenaltyForPassenger(
            title = title,
            amount = amount,
            text = text,
            whyShouldPayPenaltyUrl = whyShouldPayPenaltyUrl
        )
    }

/**
 * Exhaustive one-to-one mapping of the seven ride states; a new DTO state must be mapped here
 * before toRide compiles.
 */
fun mapToRideStatus(status: RideStatusDto) =
    when (status) {
        RideStatusDto.FINDING_DRIVER -> RideStatus.FINDING_DRIVER
        RideStatusDto.DRIVER_ASSIGNED -> RideStatus.DRIVER_ASSIGNED
        RideStatusDto.DRIVER_NOT_FOUND -> RideStatus.DRIVER_NOT_FOUND
        RideStatusDto.FINISHED -> RideStatus.FINISHED
        RideStatusDto.ON_BOARD -> RideStatus.ON_BOARD
        RideStatusDto.DRIVER_ARRIVED -> RideStatus.DRIVER_ARRIVED
        RideStatusDto.CANCELED -> RideStatus.CANCELED
    }

/**
 * Same as mapToSmartLocation but keeps iconId as sent, so a favorite with icon 0 stays 0 here.
 */
fun mapToDestinationSmartLocation(dto: SmartLocationDto) =
    SmartLocation(
        id = dto.id,
        place = mapToPlace(dto.place),
        title = dto.title,
        type = mapToSmartLocationType(dto.type),
        iconId = dto.iconId,
    )

/**
 * Example: a FAVORITE with iconId 0 gets 7, a FAVORITE with 3 keeps 3, and a SUGGESTION with 0
 * keeps 0.
 */
fun mapToSmartLocation(dto: SmartLocationDto) =
    SmartLocation(
        id = dto.id,
        place = mapToPlace(dto.place),
        title = dto.title,
        type = mapToSmartLocationType(dto.type),
        // Favorites without an icon id fall back to icon 7.
        iconId = if (dto.type == SmartLocationTypeDto.FAVORITE && dto.iconId == 0) 7 else dto.iconId,
    )

/**
 * Uses mapToSmartLocation for each item, so the favorite icon fallback applies to every list
 * entry.
 */
fun mapToSmartLocations(smartLocations: List<SmartLocationDto>): List<SmartLocation> =
    smartLocations.map { mapToSmartLocation(it) }

/**
 * Maps the active ride only when one exists and passes most other fields through. services keeps
 * only entries with non-null values, so the !! in mapValues cannot fail; for example a map with
 * keys a to x and b to null becomes a map with only a to x.
 */
fun InitDto.toInit(): Init {
    return Init(
        activeRating = this.activeRating,
        activeRide = this.activeRide?.toRide(),
        blockState = this.blockState,
        activeSafety = this.activeSafety,
        activeTip = this.activeTip,
        callCenterNumber = this.callCenterNumber,
        currency = this.currency,
        pullingServiceFrequency = this.pullingServiceFrequency,
        ratingInterval = this.ratingInterval,
        ratingThreshold = this.ratingThreshold,
        referralData = this.referralData,
        serverTime = this.serverTime,
        services = this.services.filterValues { it != null }.mapValues { it.value!! },
        shareRide = this.shareRide,
        SOS = this.SOS,
        optionalUpdate = this.optionalUpdate
    )
}

/**
 * Maps the three smart-location kinds one-to-one, exhaustively.
 */
fun mapToSmartLocationType(type: SmartLocationTypeDto) = when (type) {
    SmartLocationTypeDto.FAVORITE -> SmartLocationType.FAVORITE
    SmartLocationTypeDto.SUGGESTION -> SmartLocationType.SUGGESTION
    SmartLocationTypeDto.DESTINATION -> SmartLocationType.DESTINATION
}

/**
 * Maps each provider constant to the same-named domain constant, exhaustively.
 */
fun mapToServiceProvider(provider: ServiceProviderDto) = when (provider) {
    ServiceProviderDto.SHATEL -> ServiceProvider.SHATEL
    ServiceProviderDto.BITEL -> ServiceProvider.BITEL
}

/**
 * Maps origin and each destination through mapToPlace, wraps reservedTime in TimeEpoch and
 * converts the price range.
 */
fun PreBookDto.toPreBook(): PreBook {
    return PreBook(
        id = this.id,
        origin = mapToPlace(this.origin),
        destinations = this.destinations.map { mapToPlace(it) },
        reservedTime = TimeEpoch(this.reservedTime),
        estimatedPrice = this.estimatedPrice.mapToEstimatedPrice()
    )
}

/**
 * Arguments are positional, so their order must follow the CheckPoint constructor. The location
 * must be present, or mapToLocation returns null and !! throws.
 */
fun CheckPointDto.mapToCheckPoints(): CheckPoint {
    return CheckPoint(
        RideId(this.rideId),
        this.step,
        this.goal.mapToCheckPointGoal(),
        this.location.mapToLocation()!!,
    )
}

/**
 * Only PICKUP maps to PICKUP; every other goal becomes DROP.
 */
fun CheckPointGoalDto.mapToCheckPointGoal(): CheckPointGoal {
    return when (this) {
        CheckPointGoalDto.PICKUP -> CheckPointGoal.PICKUP
        else -> CheckPointGoal.DROP
    }
}

/**
 * A null checkpoint list becomes an empty list, so callers never see null checkpoints, while a
 * single checkpoint without a location still throws in mapToCheckPoints.
 */
fun RideExtraInfoDto.mapToRideExtraInfo(): RideExtraInfo {
    return RideExtraInfo(
        this.nextCheckpointStep,
        this.checkpoints?.map { it.mapToCheckPoints() } ?: emptyList(),
    )
}

/**
 * Copies the minimum and maximum price unchanged; their order is not checked.
 */
fun EstimatedPriceDto.mapToEstimatedPrice() =
    EstimatedPrice(
        minPrice = this.minPrice,
        maxPrice = this.maxPrice
    )

/**
 * Positional arguments: text, author, then createdAt wrapped in TimeEpoch.
 */
fun CommentDto.mapToComment(): Comment {
    return Comment(this.text, this.author, TimeEpoch(this.createdAt))
}

/**
 * Non-null counterpart of mapToLocation: it needs a receiver and always returns Coordinates.
 */
fun CoordinatesDto.toCoordinates(): Coordinates {
    return Coordinates(this.latitude.toDouble(), this.longitude.toDouble())
}

/**
 * Copies the five referral texts and the notification flag unchanged.
 */
fun mapToReferralData(dto: ReferralDataDto) = ReferralData(
    passengerReferralTitle = dto.passengerReferralTitle,
    passengerReferralMessage = dto.passengerReferralMessage,
    passengerReferralImageText = dto.passengerReferralImageText,
    passengerShareReferralMessage = dto.passengerShareReferralMessage,
    passengerReferralShowInNotification = dto.passengerReferralShowInNotification
)

/**
 * Renames enable to enabled for the store config.
 */
fun GooglePlayConfigDto.toGooglePlayConfig() = GooglePlayConfig(enabled = this.enable)

/**
 * Copies text and code and maps confirmation info only when present.
 */
fun CancellationReasonDto.toModel() = CancellationReason(
    text = this.text,
    code = this.code,
    confirmationInfo = this.confirmationInfo?.mapToCancellationReasonConfirmationInfo()
)

/**
 * Copies the confirmation title, text and its arguments unchanged.
 */
fun CancellationReasonConfirmationInfoDto.mapToCancellationReasonConfirmationInfo() =
    CancellationReasonConfirmationInfo(
        title = this.title,
        text = this.text,
        textArgs = this.textArgs
    )

/**
 * Reverse direction: turns a domain reason into the request DTO, sending only text and code, so
 * confirmation info is not sent back.
 */
fun CancellationReason.toRideCancellationRequestDto() =
    CancelRideRequestDto(
        cancellationReason = CancellationReasonDto(
            text = this.text,
            code = this.code,
        )
    )

/**
 * The DTO text becomes title; range bounds, reason keys and reason limits are copied without
 * checks, and the type goes through mapToRatingQuestion.
 */
fun mapTpRatingQuestion(dto: RatingQuestionDto) = RatingQuestion(
    title = dto.text,
    from = dto.from,
    to = dto.to,
    reasonKeys = dto.reasonKeys,
    minimumRequiredReasons = dto.minimumRequiredReasons,
    maximumRequiredReasons = dto.maximumRequiredReasons,
    label = dto.label,
    color = dto.color,
    type = dto.type.mapToRatingQuestion(),
    showCommentBox = dto.showCommentBox,
)

/**
 * Maps the badge and text question types one-to-one.
 */
fun RatingQuestionTypeDto.mapToRatingQuestion(): RatingQuestionType {
    return when (this) {
        RatingQuestionTypeDto.BADGE -> RatingQuestionType.BADGE
        RatingQuestionTypeDto.TEXT -> RatingQuestionType.TEXT
    }
}

/**
 * Start and end times are wrapped in TimeEpoch, and the reward, when present, gets the same status
 * fallback as every other reward.
 */
fun QuestDto.mapToQuest() = Quest(
    title = this.title,
    status = this.status.mapToQuestStatus(),
    total = this.total,
    done = this.done,
    conditions = this.conditions,
    startDate = TimeEpoch(this.startDate),
    endDate = TimeEpoch(this.endDate),
    reward = this.reward?.run { this.toReward() },
)

/**
 * Maps the four quest states one-to-one, exhaustively.
 */
fun QuestStatusDto.mapToQuestStatus(): QuestStatus {
    return when (this) {
        QuestStatusDto.TODO -> QuestStatus.TODO
        QuestStatusDto.EXPIRED -> QuestStatus.EXPIRED
        QuestStatusDto.IN_PROGRESS -> QuestStatus.IN_PROGRESS
        QuestStatusDto.DONE -> QuestStatus.DONE
    }
}

/**
 * Maps the optional reward and every quest, so quest order and their rewards follow the same rules
 * as mapToQuest.
 */
fun AdventureDto.toAdventure() = Adventure(
    title = this.title,
    description = this.description,
    reward = this.rewardDto?.run { this.toReward() },
    quests = this.quests.map { it.mapToQuest() },
    status = this.status.mapToAdventureStatus(),
    isSequential = this.isSequential,
    completionDescription = this.completionDescription,
)

/**
 * Compares the BNPL contract balance with the price; equal counts as sufficient.
 */
fun PaymentSetting.isBNPLSufficient(totalPrice: Long): Boolean {
    // With no contract the balance counts as 0, so any positive price is insufficient while a
    // price of 0 still passes.
    val contractBalance = this.bnplInfo.contract?.balance ?: 0L

    // Example: balance 50000 against price 60000 gives false, and against 50000 gives true.
    return contractBalance >= totalPrice
}

/**
 * Uses the direct debit maximum per-transaction amount as the limit, not an account balance.
 */
fun PaymentSetting.isDirectDebitSufficient(totalPrice: Long): Boolean {
    // Missing direct-debit info or a missing max amount counts as 0, so only a price of 0 or less
    // passes.
    val directDebitCredit = this.directDebitInfo?.maxTransactionAmount?.value ?: 0

    return directDebitCredit >= totalPrice
}

/**
 * Uses the amount field of the credit info, not its balance, against the price; equal counts as
 * sufficient.
 */
fun PaymentSetting.isTapsiWalletSufficient(totalPrice: Long): Boolean {
    return this.tapsiCreditInfo.amount >= totalPrice
}
