/*
 * Applies the same start and stop rules as RidePollingScheduler, but wraps them in Completables.
 * Nothing touches the service until someone subscribes, and the work runs again on each
 * subscription. schedule has no empty-id check, so it acts on every ride it is given.
 */
package ride.service2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.util.isServiceRunning
import scheduler.RidePollingRxScheduler
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.service.RidePollingService
import io.reactivex.Completable

/**
 * Manages the lifecycle of [RidePollingService].
 * */
class RidePollingSchedulerRx constructor(private val context: Context) :
    RidePollingRxScheduler<Ride> {

    /**
     * 1. Cancel service if it is running background.
     * */
    override fun cancel(): Completable = Completable.fromAction {
        // fromAction defers the stop until subscription. Exceptions are caught here, so the
        // Completable completes even when stopService fails.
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


    fun shouldPoll(status: RideStatus) = when (status) {
        RideStatus.FINISHED, RideStatus.CANCELED -> false
        else -> true
    }

    /**
     * 1. If the ride is already running of aren't ending schedule `RidePollingService`
     * 2. Otherwise stop it.
     * */
    override fun schedule(bundle: Ride): Completable {
        "Schedule RidePollingService for $bundle"

        // An exception thrown by startService or stopService inside create reaches the subscriber
        // as an error instead of completion.
        return Completable.create { emitter ->
            val intent = Intent(
                context,
                RidePollingService::class.java
            )

            if (shouldPoll(bundle.status)
            ) {
                // A running service is left alone, so repeated schedules do not resend the start
                // intent.
                if (context.isServiceRunning(
                        RidePollingService::class.java
                    )
                ) {
                } else {
                    val startServiceResult: ComponentName? = context.startService(intent)
                    "Start RidePollingService [Result: $startServiceResult]"
                }
            } else {
                val stopServiceResult: Boolean = context.stopService(intent)
                "No need for RidePollingService, So stop it [Result: $stopServiceResult]"
            }
            // Completion is signalled once the start or stop request returns, not once the service
            // has actually started or stopped.
            emitter.onComplete()
        }
    }
}
