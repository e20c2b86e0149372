/*
 * Polls the server for the passenger's active ride while the service runs, keeping it in the
 * foreground with the ride notification and stopping it once the ride ends. onStartCommand starts
 * three helper services and launches a coroutine loop that polls at once, then again after each
 * delay read from RideService. Each poll takes the safety-aware V22 path or the legacy path. The
 * results go to onRideUpdated or handleRideStatusV22, which react only when the ride (or safety
 * status) differs from the stored currentRide and lastSafety. On a terminal status, finishRide
 * runs RideFinisher and stops the service, and onDestroy then cancels the coroutines and records
 * NOT_POLLING.
 */
package taxi.tap30.passenger.service

import analytics.log
import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.util.Log
import app.mapper.NotificationIds
import app.passenger.rideFinishedEvent
import app.passenger.UserRepository
import app.pricing2.GetRideStatus
import app.pricing2.GetRideStatusV22
import app.pricing2.RideFinisher
import app.ride.observers.RideExtraInfoSetter
import app.safety.SafetyDataStore
import app.security.checks.GallaRoNotificationDismissHandler
import app.security.checks.LocationServiceStarter
import app.datastore.HintsStore
import app.remote.RideService
import app.task.Task
import app.util3.LocalePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import valdeTro.ValdeTroMicroService
import valdeTro.RideNotificationMicroService
import ride.showup.ShowUpSocketMicroService
import storage.LocaleContextWrapper
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RidePollingStatus
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideStatusV22

@Suppress("DEPRECATION")
class RidePollingService : Service(), KoinComponent {

    /**
     * Handle to the running poll loop, kept so that a repeated onStartCommand can cancel the old
     * loop before launching a new one.
     */
    private var pollingJob: Job? = null

    override fun attachBaseContext(base: Context) {
        // The stored locale wraps the base context, so resources resolved through this service use
        // that locale.
        val locale by LocalePreferences.localePref()
        super.attachBaseContext(LocaleContextWrapper.wrapLocaledContext(base, locale))
    }

    /**
     * Null until the first successful poll, so isRideChanged reports a change for the first
     * result.
     */
    private var currentRide: Ride? = null
    /**
     * Compared with the next V22 result, so that a safety status change triggers a reaction even
     * when the ride itself is unchanged.
     */
    private var lastSafety: ActiveSafety? = null

    private val rideInfoStore: RideExtraInfoSetter by inject()
    private val pollingStore: RideService by inject()
    private val legacyPoller: GetRideStatus by inject()
    private val userRepository: UserRepository by inject()
    private val schedulerExecutor: GallaRoNotificationDismissHandler by inject()
    private val rideFinishedTask: Task by inject()
    private val rideNotifier: RideNotificationMicroService by inject()
    private val v22Poller: GetRideStatusV22 by inject()
    private val safetyUpdater: SafetyDataStore by inject()
    private val rideTracker: ShowUpSocketMicroService by inject()
    private val rideNotificationObserver: ValdeTroMicroService by inject()

    /**
     * Children of a SupervisorJob fail independently, and onDestroy cancels only the children, so
     * the scope stays usable if the service is started again.
     */
    private val supervisorJob = SupervisorJob()
    private val pollingScope = CoroutineScope(Dispatchers.Default + supervisorJob)
    /**
     * Read by the loop before each poll; the update handlers set it false on a terminal status, so
     * the loop returns after its next delay.
     */
    private var pollingActive = false
    private val rideEventHandler: HintsStore by inject()
    private val rideFinisher: RideFinisher by KoinJavaComponent.inject(RideFinisher::class.java)

    private val safetyTimer by inject<LocationServiceStarter>()

    override fun onBind(intent: Intent?): Nothing? = null

    /**
     * Cancelling the children stops the poll loop and anything schedulerExecutor launched into
     * pollingScope.
     */
    override fun onDestroy() {
        "[${Thread.currentThread()}] Destroy service"
        super.onDestroy()
        supervisorJob.cancelChildren()
        pollingStore.setLastRidePollingStatus(RidePollingStatus.NOT_POLLING)
        rideTracker.stop()
        rideNotifier.stop()
        rideNotificationObserver.stop()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        "[${Thread.currentThread()}] Start service"
        Log.e("ridesetting", "onStartCommand isActive = ${pollingScope.isActive}")
        rideTracker.start()
        rideNotifier.start()
        rideNotificationObserver.start()
        // Foreground promotion happens only once the notifier supplies a non-null notification; a
        // null value is ignored.
        rideNotifier.observeNotificationsForRide { notification: Notification? ->
            if (null != notification) {
                startForeground(NotificationIds.rideNotificationId, notification)
            }
        }
        pollingActive = true
        // Without this cancel, each restart would add another loop polling in parallel.
        pollingJob?.cancel()
        // The first poll runs immediately, and later polls wait the frequency in seconds,
        // converted to milliseconds: for example, a frequency of 5 gives delay(5000).
        pollingJob = pollingScope.launch {
            if (!pollingActive) return@launch
            poll()
            while (true) {
                delay(
                    pollingStore
                        .getRidePollingFrequency()
                        .toLong()
                        .times(1000)
                )

                // Checked after the delay, so a terminal status seen in the previous poll ends the
                // loop without making another request.
                if (!pollingActive) return@launch
                poll()
            }
        }

        // Receives this scope, so the work it launches is cancelled together with the polling in
        // onDestroy.
        schedulerExecutor.execute(pollingScope)

        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again, possibly with a null intent.
        return START_STICKY
    }

    private fun shutdownService() {
        stopForeground(true)
        stopSelf()
    }

    /**
     * Extra info is stored on every poll where it is present. Status handling runs only on a
     * change. FINISHED, CANCELED and DRIVER_NOT_FOUND stop polling and finish the ride, and only
     * FINISHED also logs the event and notifies the hints store.
     */
    private fun onRideUpdated(newRide: Ride, rideExtraInfo: RideExtraInfo?) {
        if (rideExtraInfo != null) {
            rideInfoStore.setRideExtraInfo(rideExtraInfo)
        }
        if (isRideChanged(currentRide, newRide)) {
            when (newRide.status) {
                RideStatus.FINISHED,
                RideStatus.CANCELED,
                RideStatus.DRIVER_NOT_FOUND -> {
                    pollingActive = false
                    finishRide(newRide)
                    if (newRide.status == RideStatus.FINISHED) {
                        log(rideFinishedEvent(userRepository.loadSavedUser().id))
                        rideEventHandler.rideFinished(newRide.id)
                    }
                }
                else -> {
                    pollingStore.setLastRidePollingStatus(RidePollingStatus.POLLING)
                    pollingActive = true
                }
            }
        }
        currentRide = newRide
    }

    private fun handleRideStatusV22(rideStatusV22: RideStatusV22) {
        val rideExtraInfo = rideStatusV22.rideExtraInfo
        rideInfoStore.setRideExtraInfo(rideExtraInfo)

        // A change in safety status alone also re-enters this block. For example, when a FINISHED
        // ride's safety status leaves IN_PROGRESS, the next poll finishes the ride.
        if (currentRide == null || isRideChanged(currentRide, rideStatusV22.ride)
            || rideStatusV22.safety?.status != lastSafety?.status
        ) {
            when (rideStatusV22.ride.status) {
                RideStatus.FINISHED,
                RideStatus.CANCELED,
                RideStatus.DRIVER_NOT_FOUND -> {
                    // A terminal ride with safety still IN_PROGRESS keeps polling instead of
                    // finishing, so the service stays alive until the safety status changes.
                    if (rideStatusV22.safety?.status == "IN_PROGRESS") {
                        pollingActive = true
                    } else {
                        pollingActive = false
                        finishRide(rideStatusV22.ride)
                        if (rideStatusV22.ride.status == RideStatus.FINISHED) {
                            rideFinishedTask.execute()
                            log(rideFinishedEvent(userRepository.loadSavedUser().id))
                            rideEventHandler.rideFinished(rideStatusV22.ride.id)

                        }
                    }
                }
                else -> {
                    pollingStore.setLastRidePollingStatus(RidePollingStatus.POLLING)
                    pollingActive = true
                }
            }

            // The safety timer is started or stopped only inside the change check, not on every
            // poll.
            if (rideStatusV22.safety?.status == "IN_PROGRESS") {
                safetyTimer.start()
            } else {
                safetyTimer.stop()
            }
        }

        // The safety state and currentRide/lastSafety are updated on every poll, changed or not,
        // so the next comparison uses the latest values.
        safetyUpdater.updateSafety(rideStatusV22.safety)
        currentRide = rideStatusV22.ride
        lastSafety = rideStatusV22.safety
    }

    private suspend fun pollLegacy() {
        try {
            // A request longer than 10 seconds throws, the catch below prints the error, and the
            // loop carries on with the next cycle.
            val rideWithExtraInfo = withTimeout(10000) {
                legacyPoller.coroutine(Unit)
            }
            // Failures while handling the update are swallowed silently
            runCatching { onRideUpdated(rideWithExtraInfo.first, rideWithExtraInfo.second) }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * The path is chosen again on each poll, so a change in the safety flag switches endpoints
     * mid-ride.
     */
    private suspend fun poll() =
        if (pollingStore.isSafetyEnabled()) pollWithV22() else pollLegacy()

    private suspend fun pollWithV22() {
        try {
            val rideStatusV22 = withTimeout(10000) {
                v22Poller.coroutine(Unit)
            }
            // Failures while handling the update are swallowed silently
            runCatching { handleRideStatusV22(rideStatusV22) }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * A different status, a different id, or different statusInfo text counts as a change. For
     * example, the same ride and status with new status text returns true and re-records POLLING.
     */
    private fun isRideChanged(currentRide: Ride?, newRide: Ride): Boolean =
        currentRide == null || currentRide.status != newRide.status || currentRide.id != newRide.id
                || currentRide.statusInfo?.text != newRide.statusInfo?.text

    /**
     * stopForeground(true) removes the notification, and stopSelf ends the service, which leads to
     * onDestroy.
     */
    private fun finishRide(newRide: Ride) {
        rideFinisher.execute(newRide)
        shutdownService()
    }
}
