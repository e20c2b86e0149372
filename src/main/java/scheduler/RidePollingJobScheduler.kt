package scheduler

import taxi.tap30.passenger.domain.entity.Ride

/** Starts or stops the polling of the active ride's status. */
interface RidePollingJobScheduler {
    fun schedule(bundle: Ride)

    fun cancel()
}
