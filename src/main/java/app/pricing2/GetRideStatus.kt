/*
 * Refreshes the active ride's status and spreads it through local state. The current ride's id
 * comes from `getRideUseCase`, and its status is fetched by id. The result then goes to the
 * driver-deafness notifier, `isGallaRoDataStore`, the ride and extra-info setters and, when
 * allowed, the tipping store, before the receipt use case runs. The three collaborators declared
 * with `by inject()` are resolved through Koin, not passed to the constructor.
 */
package app.pricing2

import app.remote.AppConfigService
import app.queries.RideQuery
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ride.observers.RideExtraInfoSetter
import app.ride.observers.RideSetter
import app.ride.observers.RideSource
import app.ride.observers.RideStatusFetcher
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideStatusV22
import app.datastore.TippingStore
import app.ride2.RideExtraInfoUseCase

class GetRideStatus(
    private val fetchRideUseCase: RideStatusFetcher,
    private val isGallaRoDataStore: RideQuery,
    private val tipDataStore: TippingStore,
    private val appRepository: AppConfigService,
    private val updateRideDriverDeafness: DeafDriverNotifier,
    private val getRideReceipt: RideReceiptUseCase,
) : RideExtraInfoUseCase(), KoinComponent {
    /**
     * Lazily resolved from Koin on first access, so a missing definition fails at that point, not
     * at construction.
     */
    private val getRideUseCase: RideSource by inject()
    private val setRideExtraInfoUseCase: RideExtraInfoSetter by inject()
    private val setRideUseCase: RideSetter by inject()

    private fun clearFinishedRide(ride: Ride) {
        when (ride.status) {
            // Only these three end states wipe the stored ride; any other status leaves the copy
            // from `saveRide` in place.
            RideStatus.FINISHED, RideStatus.CANCELED, RideStatus.DRIVER_NOT_FOUND -> {
                isGallaRoDataStore.clear()
            }
            else -> {}
        }
    }

    private fun saveRide(ride: Ride) {
        isGallaRoDataStore.save(ride)
    }

    private fun applyRideStatus(rideStatus: RideStatusV22) {
        updateRideDriverDeafness.execute(rideStatus.ride)

        // The ride is saved before `clearFinishedRide` runs, so an ended ride is written and then
        // immediately cleared.
        saveRide(rideStatus.ride)
        clearFinishedRide(rideStatus.ride)
        setRideUseCase.setRide(rideStatus.ride)
        setRideExtraInfoUseCase.setRideExtraInfo(rideStatus.rideExtraInfo)
        val tippingInfo = rideStatus.ride.tippingInfo
        // Tipping info is stored only when the ride carries it and the cached config enables
        // tipping; a missing cached config counts as disabled.
        if (tippingInfo != null) {
            val appTippingConfig = appRepository.getCachedAppConfig()?.tipConfig
            if (appTippingConfig?.enabled == true) {
                tipDataStore.updateRideTippingInfo(rideStatus.ride.id, tippingInfo)
            }
        }
    }

    override suspend fun coroutine(input: Unit): Pair<Ride, RideExtraInfo?> {
        // Throws when no ride is currently observed, before any fetch is made.
        val rideId = getRideUseCase.getRide().value?.id ?: throw Exception("lastActiveRideId is null")
        val res = fetchRideUseCase.execute(rideId.id)
        applyRideStatus(res)
        // Runs after all local state is updated; its return value is ignored here.
        getRideReceipt.coroutine(res.ride)
        return res.ride to res.rideExtraInfo
    }
}
