/*
 * Fetches the active ride's status and applies it to local stores, returning the full fetched
 * status. The flow matches the other ride-status use case, with three differences. A finished ride
 * with a driver also records an active rating. An ended ride is kept while its safety status is
 * "IN_PROGRESS". Tipping info comes from the separate `tip` field.
 */
package app.pricing2

import app.remote.AppConfigService
import app.coroutine.AsyncUseCase
import app.queries.RideQuery
import app.rating2.RatingStore
import app.ride.observers.RideExtraInfoSetter
import app.ride.observers.RideSetter
import app.ride.observers.RideSource
import app.ride.observers.RideStatusFetcher
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideStatusV22
import app.datastore.TippingStore

class GetRideStatusV22(
    private val fetchRideUseCase: RideStatusFetcher,
    private val isGallaRoDataStore: RideQuery,
    private val setRideExtraInfoUseCase: RideExtraInfoSetter,
    private val tipDataStore: TippingStore,
    private val appRepository: AppConfigService,
    private val updateRideDriverDeafness: DeafDriverNotifier,
    private val getRideReceipt: RideReceiptUseCase,
    private val rateDataStore: RatingStore,
    private val setRideUseCase: RideSetter,
    private val getRideUseCase: RideSource,
) : AsyncUseCase<Unit, RideStatusV22>() {
    /**
     * Returns null when the ride has no driver, so no rating can be built.
     */
    private fun createActiveRating(ride: Ride): ActiveRating? =
        ride.driver?.let {
            ActiveRating(ride.id.id, it)
        }

    private fun clearEndedRide(
        ride: Ride,
        safety: ActiveSafety?,
    ) {
        when (ride.status) {
            RideStatus.FINISHED, RideStatus.DRIVER_NOT_FOUND, RideStatus.CANCELED -> {
                // A null safety, or any status other than "IN_PROGRESS", clears the ride; only an
                // in-progress safety case keeps it stored.
                if (safety?.status != "IN_PROGRESS") {
                    isGallaRoDataStore.clear()
                }
            }
            else -> {}
        }
    }

    private fun persistRide(ride: Ride) {
        isGallaRoDataStore.save(ride)
        if (ride.status == RideStatus.FINISHED) {
            // The `?: return` skips the rating update when there is no driver; the ride itself was
            // already saved.
            rateDataStore.updateActiveRating(createActiveRating(ride) ?: return)
        }
    }

    // A failure is printed and then thrown to the caller as it is.
    override suspend fun coroutine(input: Unit): RideStatusV22 =
        runCatching {
            // Throws inside `runCatching` when no ride is observed, so it is printed and rethrown
            // like any other failure.
            val rideId = getRideUseCase.getRide().value?.id ?: throw Exception("lastActiveRideId is null")
            val res = fetchRideUseCase.execute(rideId.id)
            val ride = res.ride
            updateRideDriverDeafness.execute(ride)
            // Persisting runs before `clearEndedRide`, so an ended ride is saved and may then be
            // cleared in the same call.
            persistRide(res.ride)
            setRideUseCase.setRide(ride)
            clearEndedRide(res.ride, res.safety)
            setRideExtraInfoUseCase.setRideExtraInfo(res.rideExtraInfo)

            val tip = res.tip
            // Both a present tip and an enabled cached tip config are required; a null config
            // skips the update.
            if (tip != null && appRepository.getCachedAppConfig()?.tipConfig?.enabled == true) {
                tipDataStore.updateRideTippingInfo(ride.id, tip.tippingInfo)
            }
            getRideReceipt.coroutine(ride)
            // The whole fetched status is returned, including safety and tip, not just the ride.
            res
        }.onFailure {
            it.printStackTrace()
        }.getOrThrow()
}
