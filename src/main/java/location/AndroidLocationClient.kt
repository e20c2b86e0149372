/*
 * Gets one location fix from the platform LocationManager as a suspend call. Each call starts its
 * own HandlerThread and asks LocationManager for a single update on that thread's looper. It then
 * suspends until SingleLocationListener resumes the continuation with the fix, and the listener
 * quits the looper. If the call is cancelled instead, the listener is removed and the thread is
 * quit.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AndroidLocationClient(private val context: Context) : LocationProvider {

    /**
     * Permission is not checked here. The caller must already hold location permission, or
     * requestSingleUpdate throws a SecurityException that propagates out of the coroutine builder.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(): Location = suspendCancellableCoroutine { continuation ->
        val handlerThread = HandlerThread("Android Location Handler Thread").apply { this.start() }

        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val locationListener = SingleLocationListener(continuation)

        // The criteria drop altitude, bearing and speed and ask for medium power, so
        // LocationManager picks whichever provider matches them.
        val criteria = Criteria().apply {
            isAltitudeRequired = false
            isBearingRequired = false
            isSpeedRequired = false
            powerRequirement = Criteria.POWER_MEDIUM
        }

        locationManager.requestSingleUpdate(criteria, locationListener, handlerThread.looper)

        continuation.invokeOnCancellation {
            locationManager.removeUpdates(locationListener)
            handlerThread.quitSafely()
        }
    }

    private class SingleLocationListener(
        val continuation: CancellableContinuation<Location>
    ) :
        LocationListener {

        override fun onLocationChanged(location: Location) {
            continuation.resume(location)
            // Runs on the handler thread's looper; the thread is no longer needed after delivery.
            Looper.myLooper()?.quitSafely()
        }

        override fun onProviderDisabled(provider: String) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }
    }
}
