/*
 * Fetches the startup init payload from the server and spreads it across the app's local stores,
 * schedulers and tracking agents. execute runs the fetch under a coroutine scope and returns the
 * Init once both child jobs finish. getInit makes one request, tagged with the device's cloud
 * messaging token, then calls the private save helpers in a fixed sequence. Ride state, polling,
 * location sharing and receipts all depend on the optional active ride, active safety and active
 * rating in the payload. The class holds only injected collaborators, so every call redoes the
 * whole fetch and rewrites the stores.
 */
package app.init

import app.model.PhoneNumber
import app.passenger.UserRepository
import app.queries.IntegerPairQuery
import app.queries.RideQuery
import app.queries.ShareRideQuery
import app.queries.TripRouteDataStore
import app.remote.AppConfigService
import app.remote.DeviceInfoService
import app.remote.RideService
import app.remote.UpdateRepository
import app.rating2.RatingStore
import app.safety.SafetyDataStore
import app.session.ReceiptFetcher
import app.session.ReferralSubmitter
import app.user.UserStatusStore
import app.ride.observers.RideSetter
import app.datastore.TippingStore
import app.callcenter.ApiClient
import app.webengage.WebEngageManager
import app.security.checks.LocationServiceStarter
import app.sos.SaveSosDataUseCase
import analytics4.MatomoTracker
import block.toBlockState
import block2.BlockStateUseCase
import push.ChabokAgent
import splash.toReferralDataStore
import splash.startup.AppConfigUseCase
import appconfig.AppConfigDataStore
import app.torvavex.TorvaVexConfigDataStore
import riderequest.RideRequestDataStore
import metrica.AppMetricaAgent
import scheduler.RidePollingJobScheduler
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.datastore.TorvaVexReceiverInfo
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServicesConfig
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Init
import taxi.tap30.passenger.domain.entity.ReferralData
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.TripRoute
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await

/**
 * Depends only on its injected collaborators and keeps no mutable state of its own.
 */
class InitUseCase(
    private val initRepository: InitRepository,
    private val getAppConfigUseCase: AppConfigUseCase,
    private val appConfigDataStore: AppConfigDataStore,
    private val userRepository: UserRepository,
    private val setReferralDataStore: ReferralSubmitter,
    private val torvaVexConfigDataStore: TorvaVexConfigDataStore,
    private val rideRepository: RideService,
    private val tripRouteDataStore: TripRouteDataStore,
    private val tipDataStore: TippingStore,
    private val isGallaRoDataStore: RideQuery,
    private val setRideUseCase: RideSetter,
    private val rideRequestDataStore: RideRequestDataStore,
    private val shareRideDataStore: ShareRideQuery,
    private val callCenterNumberDataStore: ApiClient,
    private val rideRatingInfoDataStore: IntegerPairQuery,
    private val ridePollingJobScheduler: RidePollingJobScheduler,
    private val userDataStore: UserStatusStore,
    private val appRepository: AppConfigService,
    private val updateRepository: UpdateRepository,
    private val receiptDataStore: ReceiptFetcher,
    private val safetyDataStore: SafetyDataStore,
    private val rateDataStore: RatingStore,
    private val chabokAgent: ChabokAgent,
    private val safetySendUserLocationUseCase: LocationServiceStarter,
    private val blockStateUseCase: BlockStateUseCase,
    private val matomoAgent: MatomoTracker,
    private val webEngageAgent: WebEngageManager,
    private val appMetricaAgent: AppMetricaAgent,
    private val deviceInfoRepository: DeviceInfoService,
    private val saveSosDataUseCase: SaveSosDataUseCase
) {

    // Runs the delay and the init request in parallel and returns the init result
    @Suppress("NestedBlockDepth")
    suspend fun execute(): Init = coroutineScope {
        val par = async {
            delay()
        }
        val actualWork = async {
            getInit()
        }
        // Inside coroutineScope, a failure in either child cancels the other and is rethrown here,
        // so a failed init request makes execute throw rather than return.
        par.await()
        actualWork.await()
    }

    @Suppress("LongMethod")
    private suspend fun getInit(): Init {

        // This is the single network request, and its result feeds every step below. The steps run
        // one after another with no catching, so if any of them throws, the later ones are skipped
        // and the exception leaves execute.
        val result =
            initRepository.getInit(deviceInfoRepository.cloudMessagingToken)
        saveReferralData(result.referralData)
        saveTorvaVexConfig(result)
        saveRideState(result)

        saveTippingInfo(result)

        // A missing block state is passed on as null rather than skipped, so the stored block
        // state is reset when the server sends none.
        blockStateUseCase.setBlockState(
            result.blockState?.toBlockState()
        )

        shareRideDataStore.save(result.shareRide)
        saveSosDataUseCase.execute(result.SOS)
        safetyDataStore.updateSafety(result.activeSafety)
        callCenterNumberDataStore.setNumber(PhoneNumber(result.callCenterNumber))
        rideRatingInfoDataStore.save(
            Pair(result.ratingInterval, result.ratingThreshold)
        )

        fetchReceiptIfNeeded(result)

        updateSafetyLocation(result.activeSafety)

        // With an active ride its polling job is scheduled, otherwise any polling job is
        // cancelled, before the polling frequency is updated.
        toPollingJob(result)

        // Suspends until the reactive frequency update completes; if it fails, app config, user
        // status and tracking logins below never run.
        rideRepository.updateRidePollingFrequency(result.pullingServiceFrequency).await()

        // This builds the same per-service configs as saveTorvaVexConfig, paired with the
        // currency, as input for the app config use case; a change to one mapping should be
        // mirrored in the other.
        val serviceConfig = result.currency to result.services.mapValues {
            with(it.value) {
                TorvaVexServiceConfig(
                    title = title,
                    categoryType = categoryType,
                    color = color,
                    iconUrl = iconUrl,
                    requestTitle = requestTitle,
                    guide = guide,
                    mapCarIconUrl = mapCarIconUrl,
                    featuresConfig = featuresConfig,
                    requestDescription = requestDescription,
                    receiverInfo = categoryType
                        .takeIf { categoryType -> categoryType == "DELIVERY" }
                        ?.let { TorvaVexReceiverInfo },
                    destinationsLimit = destinationsLimit,
                    safetyAvailability = safetyAvailability,
                    passengerCountConfig = passengerCountConfig
                )
            }
        }

        appConfigDataStore.setAppConfig(
            getAppConfigUseCase.execute(
                serviceConfig.first,
                serviceConfig.second
            )
        )
        // Set unconditionally, after the ride state has been written, with the id read back from
        // the saved user rather than taken from the init result.
        userDataStore.updateUserStatus(
            UserStatus.UserIdentified.Idle(userRepository.loadSavedUser().id)
        )


        // The app repository keeps the server time from init as its offset from the local clock.
        appRepository.setServerTimeDiff(result.serverTime)

        updateRepository.setOptionalUpdate(result.optionalUpdate)

        saveActiveRating(result)

        // Runs last, so the agents are logged in only once every earlier update, including the
        // polling frequency update, has succeeded.
        loginTrackingAgents()

        return result
    }

    // Stores the currency and the per-category service configs; mapValues keeps the same category
    // keys as the server's services map.
    private fun saveTorvaVexConfig(result: Init) {
        torvaVexConfigDataStore.setConfig(
            TorvaVexServicesConfig(
                currency = result.currency,
                serviceCategories = result.services.mapValues {
                    with(it.value) {
                        TorvaVexServiceConfig(
                            title = title,
                            categoryType = categoryType,
                            color = color,
                            iconUrl = iconUrl,
                            requestTitle = requestTitle,
                            guide = guide,
                            mapCarIconUrl = mapCarIconUrl,
                            featuresConfig = featuresConfig,
                            requestDescription = requestDescription,
                            receiverInfo = categoryType
                                .takeIf { categoryType -> categoryType == "DELIVERY" }
                                ?.let { TorvaVexReceiverInfo },
                            destinationsLimit = destinationsLimit,
                            safetyAvailability = safetyAvailability,
                            passengerCountConfig = passengerCountConfig
                        )
                    }
                }
            )
        )
    }

    // Publishes the active ride only while it is still live. With no active ride, the current ride
    // is cleared and the route, ride query and ride request stores are left as they were. With a
    // DRIVER_NOT_FOUND or CANCELED ride, the route, ride query and request are still saved but the
    // current ride is cleared. Any other status, for example FINISHED, is set as the current ride.
    private fun saveRideState(
        result: Init
    ) {
        val activeRide = result.activeRide

        if (activeRide == null) {
            setRideUseCase.setRide(null)
        } else {
            tripRouteDataStore.save(
                TripRoute(
                    origin = activeRide.origin,
                    destinations = activeRide.destinations
                )
            )
            isGallaRoDataStore.save(activeRide)

            if (
                activeRide.status == RideStatus.DRIVER_NOT_FOUND
                || activeRide.status == RideStatus.CANCELED
            ) {
                setRideUseCase.setRide(null)
            } else {
                setRideUseCase.setRide(activeRide)
            }

            rideRequestDataStore
                .updateRideRequest(activeRide.origin, activeRide.destinations)
        }
    }

    // Converts the server's referral data to the store's form before submitting it. The parameter
    // is non-null, so a submission happens on every init.
    private fun saveReferralData(
        referralData: ReferralData
    ) {
        setReferralDataStore.execute(
            referralData.toReferralDataStore()
        )
    }

    // Unlike saveRideState, this schedules polling for any non-null active ride whatever its
    // status, including CANCELED or DRIVER_NOT_FOUND.
    private fun toPollingJob(result: Init) =
        (result.activeRide?.let {
            ridePollingJobScheduler.schedule(it)
        } ?: ridePollingJobScheduler.cancel())

    // Location sharing starts only when the status is exactly "IN_PROGRESS". A null safety, a null
    // status or any other value such as "FINISHED" stops it, so each init settles the sharing
    // state one way or the other.
    private fun updateSafetyLocation(activeSafety: ActiveSafety?) {
        activeSafety?.status?.let {
            if (it == "IN_PROGRESS") {
                safetySendUserLocationUseCase.start()
            } else {
                safetySendUserLocationUseCase.stop()
            }
        } ?: safetySendUserLocationUseCase.stop()
    }

    private fun fetchReceiptIfNeeded(init: Init) {
        // Fetch the receipt of a finished active ride, otherwise of the ride awaiting rating
        val rideId = init.activeRide?.let {
            if (it.status == RideStatus.FINISHED) {
                it.id
            } else {
                null
            }
        } ?: init.activeRating?.rideId
        rideId?.let {
            receiptDataStore.fetchReceipt(it.id)
        }
    }

    private fun loginTrackingAgents() {
        // Loads the saved user again and passes the same id to all four tracking agents, in this
        // order.
        userRepository.loadSavedUser().id.let {
            chabokAgent.login(it)
            matomoAgent.setUserId(it)
            webEngageAgent.login(it)
            appMetricaAgent.setUserProfileId(it)
        }
    }

    // A null active rating leaves the rating store untouched instead of clearing it.
    private fun saveActiveRating(result: Init) {
        result.activeRating?.let {
            rateDataStore.updateActiveRating(it)
        }
    }

    private fun saveTippingInfo(result: Init) {
        // Only a present tip is stored, keyed by its ride id wrapped in RideId; a null tip leaves
        // the tipping store as it was.
        result.activeTip?.let {
            tipDataStore.updateRideTippingInfo(RideId(it.rideId), it.tippingInfo)
        }
    }

    private suspend fun delay() {
    }
}
