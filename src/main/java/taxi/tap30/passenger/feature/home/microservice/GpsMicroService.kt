/*
 * Reports whether the GPS location provider is enabled, either as a one-off read or as a cold flow
 * that emits a new status each time the system broadcasts a provider change. Each collection of
 * the flow registers its own broadcast receiver on the application context and unregisters it when
 * collection ends. Both paths read the status through readCurrentStatus, which asks
 * LocationManager.
 */
package taxi.tap30.passenger.feature.home.microservice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import app.common.passenger.feature.gps.GpsStatus
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GpsMicroService(private val context: Context) {
    /**
     * The thread starts once per instance, and the flow's broadcasts are delivered on its looper,
     * so onReceive does not run on the main thread.
     */
    private val handler = HandlerThread("Gps Handler Thread").run {
        start()
        Handler(looper)
    }

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Gives the same GpsStatus as readCurrentStatus but typed as Any, so callers must cast it.
     */
    fun getCurrentStatus(): Any = readCurrentStatus()

    private val statusFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)

    @ExperimentalCoroutinesApi
    fun getStatusFlow(): Flow<GpsStatus> = callbackFlow<GpsStatus> {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                intent.action?.also {
                    // The action itself is not checked; any non-null action triggers a status read.
                    it == LocationManager.PROVIDERS_CHANGED_ACTION
                    val status = readCurrentStatus()
                    Log.d(
                        GpsMicroService::class.java.name,
                        "The Gps status changed to $status."
                    )
                    // onReceive cannot suspend, so sendBlocking blocks the handler thread until
                    // the channel takes the value.
                    sendBlocking(status)
                }
            }
        }

        // Nothing is emitted at registration; the first value arrives only with the first
        // provider-change broadcast.
        context.applicationContext.registerReceiver(receiver, statusFilter, null, handler)

        // Keeps the producer open until the collector cancels, then pairs this registration with
        // exactly one unregister.
        awaitClose {
            Log.d(
                this@GpsMicroService::class.java.name,
                "The Gps receiver has been unregistered."
            )
            context.applicationContext.unregisterReceiver(receiver)
        }
    }

    /**
     * Only the GPS provider is checked, so a device with only network location enabled reads as
     * OFF.
     */
    fun readCurrentStatus(): GpsStatus =
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            GpsStatus.ON
        } else {
            GpsStatus.OFF
        }
}
