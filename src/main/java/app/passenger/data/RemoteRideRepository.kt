/*
 * Implements RideService in two ways: suspend methods forward ride operations to RideApi and map
 * the returned DTOs into domain entities, and plain getters and setters read and write values kept
 * in preference-backed delegated properties. Some of those preference writes are wrapped in RxJava
 * Completable or Single so callers can chain them. The Completable writes take effect only when
 * subscribed. Ride polling status is held twice, as a plain field and as a BehaviorSubject, and
 * setLastRidePollingStatus updates both.
 */
package app.passenger.data

import app.mapper.mapToRide
import app.mapper.mapToRideExtraInfo
import app.mapper.mapToTorvaVex
import app.mapper.mapToTorvaVexRequestDto
import app.mapper.mapToRideWaitingRequestDto
import app.mapper.mapToSettingPricePreview
import app.mapper.mapToUpdateRideDestinationsDto
import app.mapper.toModel
import app.mapper.toRideCancellationRequestDto
import app.remote.RideService
import riderequest.RideRequestDataStore
import preferences.StringListPref
import preferences.booleanPref
import preferences.intPref
import preferences.longPref
import scheduler.RidePollingJobScheduler
import taxi.tap30.api.RateRideRequestDto
import taxi.tap30.api.RideApi
import taxi.tap30.api.RideReceiptDto
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.GallaRoOptionsPricePreview
import taxi.tap30.passenger.domain.entity.Item
import taxi.tap30.passenger.domain.entity.OldTorvaVex
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer
import taxi.tap30.passenger.domain.entity.RatingQuestion
import taxi.tap30.passenger.domain.entity.RatingReason
import taxi.tap30.passenger.domain.entity.Receipt
import taxi.tap30.passenger.domain.entity.ReceiptPaymentMethod
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RidePollingStatus
import taxi.tap30.passenger.domain.entity.RideStatusV22
import taxi.tap30.passenger.domain.entity.TimeEpoch
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class RemoteRideRepository(
    val api: RideApi,
    val rideRequestDataStore: RideRequestDataStore,
    private val ridePollingJobScheduler: RidePollingJobScheduler,
) : RideService {

    /**
     * Stored under the key "ride_preview_counter". It starts at 0 and changes only through
     * increaseTorvaVexCounter.
     */
    private var torvaVexCounter: Int by intPref("ride_preview_counter", 0)
    /**
     * Falls back to 5 while nothing is stored. It is overwritten only through
     * updateRidePollingFrequency.
     */
    private var ridePollingInterval: Int by intPref("ride_polling_frequency", 5)
    /**
     * Stays -1 until updatePriceInfoUpdateFrequency runs. getPriceInfoUpdateFrequency hands the
     * value out unchanged, so callers see -1 before any update.
     */
    private var priceInfoUpdateFrequency: Int by intPref(
        "price_info_update_frequency",
        -1
    )
    /**
     * The default of 200_000 is in the same unit the caller passes to setBrateNorDuration.
     */
    private var brateNorDurationPref: Long by longPref(
        "finding_driver_duration",
        200_000L
    )
    /**
     * Holds the millisecond epoch time written by setBrateNorStartTime. getBrateNorStartTime wraps
     * whatever is stored, including the initial -1, into a TimeEpoch.
     */
    private var brateNorStartTimePref: Long by longPref(
        "finding_driver_start_time",
        -1L
    )

    // the getter is renamed so it does not clash with getRideRateList()
    @get:JvmName("internalRideRateList")
    private var rideRateList: List<Int> by StringListPref("ride_rating")
    /**
     * Reads true until setAppRatingStatus stores another value.
     */
    private var ratingStatus: Boolean by booleanPref("app_rating_status", true)
    private var rideCounter: Int by intPref("ride_counter", -1)
    private var anonymousTutorialShowCount: Int by intPref("anonymous_tutorial_show_count", 0)
    /**
     * This and the next two properties give no explicit default here, so before the first write
     * their value comes from intPref. Each is written by one setter (setPassengerCount,
     * setExpectedPassengerShare, setRidePrice) and read back by the matching getter.
     */
    private var rideRequestPassengerCountPref: Int by intPref("ride_request_passenger_count")
    private var expectedPassengerSharePref by intPref("ride_request_expected_passenger_share")
    private var excpectedRidePrice by intPref("ride_request_expected_ride_price")

    /**
     * Created without an initial value, so subscribers receive nothing until
     * setLastRidePollingStatus first runs. After that, each new subscriber gets the latest status
     * at once. Before the first set, lastRidePollingStatus already reads NOT_POLLING while the
     * subject has emitted nothing.
     */
    private val ridePollingStatusSubject: BehaviorSubject<RidePollingStatus> =
        BehaviorSubject.create<RidePollingStatus>()
    
    private var lastRidePollingStatus: RidePollingStatus = RidePollingStatus.NOT_POLLING

    override fun getPassengerCount() = rideRequestPassengerCountPref

    override fun getBrateNorDuration() = brateNorDurationPref

    override fun getRidePollingFrequency() = ridePollingInterval

    override suspend fun getReceipt(id: String) { api.getRideReceipt(id) }

    override fun setRidePrice(price: Int) {
        excpectedRidePrice = price
    }

    override fun setPassengerCount(passengerCount: Int) {
        rideRequestPassengerCountPref = passengerCount
    }

    /**
     * Records the current wall-clock time in milliseconds at the moment of the call.
     */
    override fun setBrateNorStartTime() {
        brateNorStartTimePref = System.currentTimeMillis()
    }

    override fun setBrateNorDuration(duration: Long) {
        brateNorDurationPref = duration
    }

    override fun setExpectedPassengerShare(expectedPassengerShare: Int) {
        expectedPassengerSharePref = expectedPassengerShare
    }


    /**
     * The assignment runs inside the action, so a caller that never subscribes leaves the stored
     * interval unchanged.
     */
    override fun updateRidePollingFrequency(newFrequency: Int): Completable {
        return Completable.fromAction { ridePollingInterval = newFrequency }
    }

    override fun updatePriceInfoUpdateFrequency(newFrequency: Int): Completable {
        return Completable.fromAction { priceInfoUpdateFrequency = newFrequency }
    }

    override suspend fun updateRideWaitingTime(rideId: String, waitingTime: Int) {
        api.updateRideWaitingTime(rideId, mapToRideWaitingRequestDto(waitingTime))
    }

    /**
     * Builds a new list and reassigns the delegated property so the whole list is written back.
     * For example, [4, 5] with newRate 3 is stored as [4, 5, 3]. This happens on subscribe, not
     * when addRideRate is called.
     */
    override fun addRideRate(newRate: Int): Completable {
        return Completable.create { emitter ->
            rideRateList = rideRateList + newRate
            emitter.onComplete()
        }
    }

    /**
     * Uses the V23 status endpoint to assemble a V22 entity. The ride is mapped from the whole
     * response and the extra info separately, while safety and tip are copied straight from the
     * active fields.
     */
    override suspend fun getRideV22(rideId: String): RideStatusV22 {
        val response = api.getRideStatusV23(rideId).data

        return RideStatusV22(
            ride = mapToRide(response),
            rideExtraInfo = response.rideExtraInfo.mapToRideExtraInfo(),
            safety = response.activeSafety,
            tip = response.activeTip
        )
    }

    override suspend fun cancelRide(rideId: String, reason: CancellationReason) {
        api.cancelRide(rideId, reason.toRideCancellationRequestDto())
    }

    override suspend fun getCancellationReason(rideId: String): List<CancellationReason> {
        // Each reason DTO is converted with toModel, keeping the server's order.
        return api.getCancellationReason(rideId).data.reasons.map { it.toModel() }
    }

    override suspend fun getDriverProfilePicture(driverProfilePictureId: String): String {
        return api.getDriverProfilePicture(driverProfilePictureId).data.profilePicture.picture!!
    }

    /**
     * Both lists come from one request and are returned unmapped, questions first and reasons
     * second.
     */
    override suspend fun getRatingQuestionsAndReasons(rideId: String): Pair<List<RatingQuestion>, List<RatingReason>> {
        val ratingQuestionResponse = api.getRatingQuestions(rideId)
        return Pair(
            ratingQuestionResponse.data.ratingQuestions,
            ratingQuestionResponse.data.ratingReasons,
        )
    }

    override suspend fun rateRide(
        rideId: String,
        score: Int,
        reasonIds: List<String>,
        description: String,
        questionsAnswers: List<RateReasonQuestionAnswer>,
    ) {
        // Renames the parameters onto the DTO's fields: score becomes rating, reasonIds becomes
        // reasonKeys, description becomes comment and questionsAnswers becomes params.
        api.rateRide(
            rideId,
            RateRideRequestDto(
                rating = score,
                reasonKeys = reasonIds,
                comment = description,
                params = questionsAnswers,
            )
        )
    }

    override fun getTorvaVexShowsCount(): Int {
        return torvaVexCounter
    }

    /**
     * Single.just captures the value when this method is called, not when the Single is
     * subscribed.
     */
    override fun getPriceInfoUpdateFrequency(): Single<Int> {
        return Single.just(priceInfoUpdateFrequency)
    }

    override suspend fun updateWelbeNia(
        rideId: String,
        destinations: List<Place>,
        roundTrip: Boolean,
        waitTime: Int?,
    ): Ride {
        // Returns the ride the server sends back after the destination change, not a locally
        // modified copy.
        return mapToRide(
            api.updateWelbeNia(
                rideId, mapToUpdateRideDestinationsDto(destinations, roundTrip, waitTime)
            ).data
        )
    }

    override suspend fun getRideReceiptDetail(rideId: String): Receipt {
        val receipt = api.getRideReceiptDetail(rideId).data.receipt

        return Receipt(
            color = receipt.color,
            description = receipt.description,
            items = receipt.items.map { Item(it.name, it.unit, it.value) },
            paymentMethod = when (receipt.paymentMethod) {
                // A missing payment method is treated the same as UNKNOWN. Because the when is
                // used as a value, it must cover every DTO constant, so a new server constant
                // needs a branch here before this compiles.
                null -> ReceiptPaymentMethod.UNKNOWN
                RideReceiptDto.Receipt.ReceiptPaymentMethod.UNKNOWN -> ReceiptPaymentMethod.UNKNOWN
                RideReceiptDto.Receipt.ReceiptPaymentMethod.CASH -> ReceiptPaymentMethod.CASH
                RideReceiptDto.Receipt.ReceiptPaymentMethod.CREDIT -> ReceiptPaymentMethod.CREDIT
            },
        )
    }

    /**
     * Reports safety as enabled on every call; no stored value is consulted.
     */
    override fun isSafetyEnabled() = true

    override fun getRideRateList(): List<Int> {
        return rideRateList
    }

    override fun clearRideRatingList() {
        // Replaces the stored list with an empty one, so a later addRideRate starts from scratch.
        rideRateList = arrayListOf()
    }

    override fun getExpectedPassengerShare(): Int {
        return expectedPassengerSharePref
    }

    override fun getBrateNorStartTime(): TimeEpoch {
        return TimeEpoch(brateNorStartTimePref)
    }

    override suspend fun getGallaRoOptionsPricePreview(
        rideId: String,
        destinations: List<Place>,
        roundTrip: Boolean,
        waitTime: Int
    ): GallaRoOptionsPricePreview {
        // Uses the same destinations mapper as updateWelbeNia, but here waitTime cannot be null.
        // The response data is mapped into the price preview entity.
        return api.getGallaRoOptionsPricePreview(
            rideId, mapToUpdateRideDestinationsDto(
                destinations, roundTrip,
                waitTime
            )
        ).data.mapToSettingPricePreview()
    }

    override fun getTorvaVexInfo(
        origin: taxi.tap30.passenger.domain.entity.Coordinates,
        destinations: List<taxi.tap30.passenger.domain.entity.Coordinates>
    ): Single<OldTorvaVex> {
        // Maps the coordinates into a request DTO. The response's data is converted through
        // mapToTorvaVex inside the Single chain, so mapping runs only on success.
        return api.torvaVex(
            mapToTorvaVexRequestDto(
                origin,
                destinations
            )
        ).map {
            mapToTorvaVex(it.data)
        }.doOnError {
            // the message is composed but not reported anywhere
            "getTorvaVexInfo ${it.message} $it"
        }
    }

    override fun getRidePrice() = excpectedRidePrice

    override fun getAppRatingStatus(): Boolean {
        return ratingStatus
    }

    override fun setAppRatingStatus(status: Boolean) {
        ratingStatus = status
    }

    /**
     * A read-modify-write on the stored counter, so a stored 2 becomes 3.
     */
    override fun increaseTorvaVexCounter() {
        torvaVexCounter = torvaVexCounter + 1
    }
    
    override fun getAnonymousCallTutorialShowCount(): Int {
        return anonymousTutorialShowCount
    }

    override fun increaseAnonymousCallTutorialCounter() {
        // Starts from the stored count, which defaults to 0, so the first call stores 1.
        val value = anonymousTutorialShowCount + 1
        anonymousTutorialShowCount = value
    }

    /**
     * Exposed as an Observable so callers can subscribe but not push values into the subject.
     */
    override fun ridePollingStatus(): Observable<RidePollingStatus> {
        return ridePollingStatusSubject
    }
    
    override fun getLastRidePollingStatus(): RidePollingStatus {
        return lastRidePollingStatus
    }
    
    /**
     * The field is set before emitting, so a subscriber that calls getLastRidePollingStatus inside
     * onNext already sees the new value.
     */
    override fun setLastRidePollingStatus(value: RidePollingStatus) {
        lastRidePollingStatus = value
        ridePollingStatusSubject.onNext(value)
    }

    /**
     * Forwards the request id to the API and returns nothing.
     */
    override suspend fun cancelRideRequest(rideRequestId: String) {
        api.cancelRideRequest(rideRequestId)
    }

    /**
     * Forwards the request id to the API's urgent-ride call and returns nothing.
     */
    override suspend fun makeUrgentRide(rideRequestId: String) {
        api.urgentRide(rideRequestId)
    }

}
