/*
 * Runs a foreground service that waits a given number of seconds, fetches the current location
 * within that same limit and sends it to the safety repository as coordinates, over and over. A
 * supervisor job shared by all loops lets a new start command or destruction cancel the running
 * loop.
 */
package taxi.tap30.passenger.feature.ride.safetyv2

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import location2.ConfigStore
import app.mapper.NotificationIds.sendUserLocationNotificationId
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.safety3.SafetyRepository
import taxi.tap30.passenger.data.NotificationHelper
import taxi.tap30.passenger.domain.entity.Coordinates

class SendUserLocationService : Service(), KoinComponent {
    private val locationRepository: SafetyRepository by inject()
    private val locationClient: ConfigStore by inject()
    private val dispatchers: CoroutineDispatcherProvider by inject()
    /**
     * A SupervisorJob keeps one failed child from cancelling the scope, so later start commands
     * can still launch loops.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(context = dispatchers.bgDispatcher() + supervisorJob)
    private val notificationHelper: NotificationHelper by inject()

    override fun onDestroy() {
        supervisorJob.cancelChildren()
        notificationHelper.cancel(sendUserLocationNotificationId)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without an intent or extra, the period is Int.MAX_VALUE seconds, and Int times 1_000L
        // becomes a Long, so it cannot overflow; frequency 10 gives a 10_000 ms delay and timeout.
        val frequency = intent?.getIntExtra("frequency", Int.MAX_VALUE) ?: Int.MAX_VALUE
        // Stops the previous loop, so one loop runs at a time.
        supervisorJob.cancelChildren()
        scope.launch {
            while (true) {
                delay(frequency * 1_000L)
                // A fetch slower than the period yields null, and that round sends nothing.
                withTimeoutOrNull(frequency * 1_000L) {
                    locationClient.getCurrentLocation()
                }?.let {
                    // A failed send is printed and the loop goes on.
                    runCatching {
                        locationRepository.sendUserLocation(
                            Coordinates(
                                it.latitude,
                                it.longitude
                            )
                        )
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
        }
        val notification: Notification =
            notificationHelper.showUserLocationNotification()
        startForeground(sendUserLocationNotificationId, notification)
        // A sticky restart may pass a null intent, which falls back to the Int.MAX_VALUE period.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
