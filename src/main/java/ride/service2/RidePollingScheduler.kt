/*
 * Starts or stops RidePollingService from a ride's status using plain context service calls, and
 * keeps no state of its own. schedule decides through shouldPoll: finished and canceled rides stop
 * the service, and any other status starts it if it is not already running. cancel stops the
 * service with no conditions.
 */
package ride.service2

import android.content.Context
import android.content.Intent
import app.util.isServiceRunning
import scheduler.RidePollingJobScheduler
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.service.RidePollingService

class RidePollingScheduler(private val context: Context) : RidePollingJobScheduler {
    /**
     * 1. Cancel service if it is running background.
     * */
    override fun cancel() {
        // Any exception from stopService is printed and swallowed, so cancel never throws to its
        // caller.
        try {
            val intent = Intent(
                context,
                RidePollingService::class.java
            )
            context.stopService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only FINISHED and CANCELED end polling; every other status keeps polling going.
     */
    fun shouldPoll(status: RideStatus) = when (status) {
        RideStatus.FINISHED, RideStatus.CANCELED -> false
        else -> true
    }

    /**
     * 1. If the ride is already running or not ending schedule `RidePollingService`
     * 2. Otherwise stop it.
     * */
    override fun schedule(bundle: Ride) {
        "Schedule RidePollingService for $bundle"

        // A ride with an empty id is ignored entirely, and the service is neither started nor
        // stopped.
        if (bundle.id.id.isNotEmpty()) {
            val intent = Intent(
                context,
                RidePollingService::class.java
            )

            if (shouldPoll(bundle.status)) {
                // The running check avoids sending another start intent to a service that is
                // already active.
                if (!context.isServiceRunning(RidePollingService::class.java)) {
                    val startServiceResult = context.startService(intent)
                    "Start RidePollingService [Result: $startServiceResult]"
                }
            } else {
                // stopService returns false when the service was not running, and that result
                // changes nothing here.
                val stopServiceResult: Boolean = context.stopService(intent)
                "No need for RidePollingService, So stop it [Result: $stopServiceResult]"
            }
        }

    }
}
