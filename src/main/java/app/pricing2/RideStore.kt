/*
 * Holds the current ride in a StateFlow seeded from persistent storage and writes every new ride
 * back to storage, so the last ride is kept across restarts. Ride extra info is kept in memory
 * only.
 */
package app.pricing2

import app.ride.observers.RideExtraInfoSetter
import app.ride.observers.RideExtraInfoSource
import app.ride.observers.RideSetter
import app.ride.observers.RideSource
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import preferences.PrefStore
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo

class RideStore(
    private val persistentStorage: PrefStore
) : RideSource, RideSetter, RideExtraInfoSource, RideExtraInfoSetter {

    // Last known ride, persisted across app restarts
    private var lastRide: Ride? by object : ReadWriteProperty<Any?, Ride?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Ride? =
            persistentStorage.getData("LastRideIdInSystem", Ride::class.java, null)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Ride?) {
            persistentStorage.setData("LastRideIdInSystem", Ride::class.java as Class<Ride?>, value)
        }
    }
    /**
     * Storage is read only once, here at construction; collectors of the flow never read it again.
     */
    private val rideFlow = MutableStateFlow(lastRide)
    private val rideExtraInfoFlow = MutableStateFlow<RideExtraInfo?>(null)

    override fun getRide(): StateFlow<Ride?> = rideFlow

    /**
     * Collectors get nothing until a non-null value is set, and a later null is filtered out
     * instead of being passed on.
     */
    override fun getRideExtraInfo(): Flow<RideExtraInfo> = rideExtraInfoFlow.filterNotNull()

    override fun setRide(ride: Ride?) {
        lastRide = ride
        // tryEmit on a MutableStateFlow always succeeds, and a ride equal to the current value is
        // not sent to collectors again.
        rideFlow.tryEmit(ride)
    }

    override fun setRideExtraInfo(rideExtraInfo: RideExtraInfo?) {
        rideExtraInfoFlow.tryEmit(rideExtraInfo)
    }
}
