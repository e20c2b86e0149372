/*
 * Gets one high-accuracy fix from the fused location provider as a suspend call. Each call starts
 * a HandlerThread and requests updates on its looper, limited to one. It then suspends until the
 * callback resumes with the first location, after which the callback removes itself and quits the
 * thread. Missing permission or any thrown error quits the thread and resumes with an exception.
 * Cancellation removes the callback and quits the thread.
 */
package location

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.HandlerThread
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GoogleLocationClient(private val context: Context) : LocationProvider {

    override suspend fun getCurrentLocation(): Location =
        suspendCancellableCoroutine { continuation ->
            val handlerThread = HandlerThread("Fused Location Handler Thread").apply { this.start() }

            // One update, no minimum distance and no interval delay, so the first available fix is
            // delivered as soon as possible.
            val locationRequest = LocationRequest().apply {
                numUpdates = 1
                smallestDisplacement = 0f
                interval = 0L
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }

            val updateCallback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    super.onLocationResult(result)
                    // The first location in the result resumes the continuation; a null result
                    // resumes nothing.
                    result?.locations?.firstOrNull()?.let {
                        continuation.resume(it)
                    }

                    // Updates are stopped and the thread is quit after the first result, whatever
                    // that result contained.
                    LocationServices.getFusedLocationProviderClient(context)
                        .removeLocationUpdates(this)
                    handlerThread.quitSafely()
                }
            }


            try {
                // Either fine or coarse permission is enough to make the request; with neither,
                // the call fails without requesting anything.
                if (ContextCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    LocationServices.getFusedLocationProviderClient(context)
                        .requestLocationUpdates(
                            locationRequest,
                            updateCallback,
                            handlerThread.looper
                        )
                } else {
                    handlerThread.quitSafely()
                    continuation.resumeWithException(Exception("Location permission denied"))
                }
            } catch (e: Throwable) {
                handlerThread.quitSafely()
                continuation.resumeWithException(e)
            }

            // Registered after the request is made, so cancellation stops a request that is still
            // pending and frees its thread.
            continuation.invokeOnCancellation {
                LocationServices.getFusedLocationProviderClient(context)
                    .removeLocationUpdates(updateCallback)
                handlerThread.quitSafely()
            }
        }

}
