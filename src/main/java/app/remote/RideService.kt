package app.remote

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.GallaRoOptionsPricePreview
import taxi.tap30.passenger.domain.entity.OldTorvaVex
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer
import taxi.tap30.passenger.domain.entity.RatingQuestion
import taxi.tap30.passenger.domain.entity.RatingReason
import taxi.tap30.passenger.domain.entity.Receipt
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RidePollingStatus
import taxi.tap30.passenger.domain.entity.RideStatusV22
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Ride operations. Local counters, stored ride state and polling settings sit alongside suspend
 * calls to the server, which mostly take a ride id.
 */
interface RideService {
    val rideRateList: List<Int>

    fun setRidePrice(price: Int)

    fun getRidePrice(): Int

    fun addRideRate(newRate: Int): Completable

    fun clearRideRatingList()

    fun getTorvaVexInfo(origin: Coordinates, destinations: List<Coordinates>): Single<OldTorvaVex>

    /**
     * Pairs with setBrateNorStartTime, which takes no argument, so the start time is stamped
     * at the moment of the call.
     */
    val brateNorStartTime: TimeEpoch

    fun setBrateNorStartTime()

    fun isSafetyEnabled(): Boolean

    fun updatePriceInfoUpdateFrequency(newFrequency: Int): Completable

    fun getPriceInfoUpdateFrequency(): Single<Int>

    /**
     * Rating questions and reasons both come back in one pair.
     */
    suspend fun getRatingQuestionsAndReasons(rideId: String): Pair<List<RatingQuestion>, List<RatingReason>>

    fun getPassengerCount(): Int

    fun setPassengerCount(passengerCount: Int)

    /**
     * Counters that only increase; the matching getters return the current totals.
     */
    fun increaseTorvaVexCounter()

    fun getTorvaVexShowsCount(): Int

    fun increaseAnonymousCallTutorialCounter()

    val anonymousCallTutorialShowCount: Int

    fun getLastRidePollingStatus(): RidePollingStatus

    fun setLastRidePollingStatus(value: RidePollingStatus)

    fun updateRidePollingFrequency(newFrequency: Int): Completable

    fun getRidePollingFrequency(): Int

    fun getExpectedPassengerShare(): Int

    fun setExpectedPassengerShare(expectedPassengerShare: Int)

    var appRatingStatus: Boolean

    /**
     * A stream of polling statuses. The most recent status is stored separately through
     * setLastRidePollingStatus.
     */
    fun ridePollingStatus(): Observable<RidePollingStatus>

    val brateNorDuration: Long

    fun setBrateNorDuration(duration: Long)

    suspend fun getDriverProfilePicture(driverProfilePictureId: String): String

    suspend fun getGallaRoOptionsPricePreview(
        rideId: String,
        destinations: List<Place>,
        roundTrip: Boolean,
        waitTime: Int
    ): GallaRoOptionsPricePreview

    suspend fun rateRide(
        rideId: String,
        score: Int,
        reasonIds: List<String>,
        description: String,
        questionsAnswers: List<RateReasonQuestionAnswer>,
    )

    suspend fun cancelRide(rideId: String, reason: CancellationReason)

    suspend fun cancelRideRequest(rideRequestId: String)

    suspend fun updateRideWaitingTime(rideId: String, waitingTime: Int)

    /**
     * The waiting time is nullable here, while the in-ride price preview takes a plain Int.
     */
    suspend fun updateWelbeNia(rideId: String, destinations: List<Place>, roundTrip: Boolean, waitTime: Int?): Ride

    suspend fun getRideReceiptDetail(rideId: String): Receipt

    suspend fun getCancellationReason(rideId: String): List<CancellationReason>

    suspend fun makeUrgentRide(rideRequestId: String)

    /**
     * Fetching the receipt returns Unit; getRideReceiptDetail returns the receipt itself.
     */
    suspend fun getReceipt(id: String)

    suspend fun getRideV22(rideId: String): RideStatusV22
}
