/*
 * Supplies the device location, choosing between the platform LocationManager client and the fused
 * Google client according to remote config. It keeps the last fix in two forms: a StateFlow held
 * in memory, and preferences holding latitude, longitude and a JSON CurrentLocation with its
 * timestamp. getCurrentLocation is the write path: it fetches a fix, publishes it to the flow and
 * persists it. The cached readers judge the JSON against a one-minute timeout, while lastLocation
 * reads only the float preferences. GPS state is a separate flow, and each location-settings check
 * uses a short-lived GoogleApiClient.
 */
package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import app.remote.AppConfigService
import app.util.toCurrentLocation
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import preferences.floatPref
import preferences.stringPref
import location2.ConfigStore
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CurrentLocation

class GPSUserLocationDataStore(
    private val context: Context,
    private var androidLocationClient: AndroidLocationClient,
    private val googleLocationClient: GoogleLocationClient,
    private val appRepository: AppConfigService,
    private val gson: Gson
) : ConfigStore {

    /**
     * Fallback coordinates used before any fix is saved. lastLocation also treats a stored
     * latitude equal to defaultLatitude as no saved fix.
     */
    private val defaultLatitude: Float = 35.6892f
    private val defaultLongitude: Float = 51.3890f

    /**
     * Floats hold less precision than the Double values of Location; saveLocation is the only
     * writer of these preferences in this class.
     */
    private var lastLocationLat by floatPref(
        "last_location_lat",
        defaultLatitude
    )
    private var lastLocationLong by floatPref(
        "last_location_long",
        defaultLongitude
    )
    /**
     * JSON of a CurrentLocation, null until saveLocation first runs; getCachedLocation and
     * latestUsableLocation parse it and apply CACHE_TIMEOUT.
     */
    private var lastLocation by stringPref("last_location", null)

    private val currentLocationFlow = MutableStateFlow<Location?>(null)
    /**
     * Seeded once from isGpsEnabled at construction; afterwards it changes only when
     * updateGpsEnabled is called.
     */
    private val gpsEnabledFlow = MutableStateFlow(isGpsEnabled())

    override fun defaultLocation(): Coordinates = Coordinates(
        latitude = defaultLatitude.toDouble(),
        longitude = defaultLongitude.toDouble()
    )

    fun getCachedLocation(): CurrentLocation? {
        val cachedJson = lastLocation ?: return null
        val cached = gson.fromJson(cachedJson, CurrentLocation::class.java) ?: return null
        // The entry is kept only if it is younger than CACHE_TIMEOUT: with a timestamp 30,000 ms
        // old it is returned, and at 90,000 ms old the result is null.
        return cached.takeIf { it.timestamp > System.currentTimeMillis() - CACHE_TIMEOUT }
    }

    /**
     * Returns true only when both fine and coarse location are granted.
     */
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * On devices below API 23 this returns true without checking. On newer devices, apps targeting
     * below 23 go through PermissionChecker and the rest through Context.checkSelfPermission. A
     * null permission throws NullPointerException on API 23 and above.
     */
    private fun hasPermission(permission: String?): Boolean {
        val packageManager = context.packageManager
        val applicationInfo = packageManager
            .getPackageInfo(context.packageName, 0).applicationInfo
        val targetPre23 = applicationInfo.targetSdkVersion < Build.VERSION_CODES.M
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            if (targetPre23) { // targetSdkVersion < Build.VERSION_CODES.M
                // backwards compatibility path
                PermissionChecker.checkSelfPermission(context, permission!!).equals(PackageManager.PERMISSION_GRANTED)
            } else { // targetSdkVersion >= Build.VERSION_CODES.M
                context.checkSelfPermission(permission!!).equals(PackageManager.PERMISSION_GRANTED)
            }
        } else { // Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            // before API 23, permissions always granted at install time
            true
        }
    }

    override suspend fun getCurrentLocation(): Location {
        // The platform client is chosen only when the cached config explicitly sets enabled to
        // false. A missing config, a missing googlePlayConfig or enabled == true all fall through
        // to the fused client.
        val location = if (appRepository.cachedAppConfig?.googlePlayConfig?.enabled == false) {
            androidLocationClient.getCurrentLocation()
        } else {
            googleLocationClient.getCurrentLocation()
        }

        // Publishes the fix in memory, then persists it so getCachedLocation can return it for the
        // next minute.
        currentLocationFlow.value = location

        saveLocation(location)
        updateCurrentLocation(location)

        return location
    }

    override suspend fun getCurrentLocationFlow(): StateFlow<Location?> = currentLocationFlow

    override suspend fun getCurrentOrCachedLocation(): Coordinates {
        // Throws before any cache lookup, so even a fresh cached fix is not returned unless both
        // permissions are held.
        if (!hasLocationPermission()) throw Exception("Location permission is not granted")

        val cachedLocation: CurrentLocation? = getCachedLocation()
        if (cachedLocation != null)
            return Coordinates(
                latitude = cachedLocation.location.latitude,
                longitude = cachedLocation.location.longitude
            )
        // Falls back to a live fix, which also refreshes the cache through getCurrentLocation.
        return getCurrentLocation().let {
            Coordinates(
                latitude = it.latitude,
                longitude = it.longitude
            )
        }
    }

    override fun getLastLocation() = currentLocationFlow.value

    override suspend fun getLocationSettingsResultStatus(): Status {
        // A new client is built on each call and disconnected in the finally block, so no
        // connection outlives the call.
        val googleApiClient = GoogleApiClient.Builder(context)
            .addApi(LocationServices.API)
            .addOnConnectionFailedListener(NoOpConnectionFailedListener)
            .addConnectionCallbacks(NoOpConnectionCallbacks())
            .build()

        return try { suspendCancellableCoroutine { continuation ->

            try {

                val locationRequest = LocationRequest.create()
                locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                // Interval of 30,000 ms and fastest interval of 5,000 ms, both in milliseconds.
                locationRequest.interval = 30 * 1000
                locationRequest.fastestInterval = 5 * 1000
                val settingsBuilder =
                    LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
                settingsBuilder.setAlwaysShow(true)
                val result: PendingResult<LocationSettingsResult> =
                    LocationServices.SettingsApi.checkLocationSettings(
                        googleApiClient,
                        settingsBuilder.build()
                    )
                // The settings check is queued before connect. The callback then resumes the
                // continuation with the result's Status, whether or not the settings are
                // satisfied.
                googleApiClient.connect()
                result.setResultCallback(LocationSettingsCallback(continuation))

            } catch (e: Throwable) {
                // Any failure while building or queueing the request ends the suspension with that
                // exception; the finally block still disconnects.
                continuation.resumeWithException(e)
            }

            // Cancellation disconnects the client; any other completion disconnects it below.
            continuation.invokeOnCancellation {
                googleApiClient.disconnect()
            }
        }
        } finally {
            googleApiClient.disconnect()
        }
    }


    override fun isGpsEnabled(): Boolean {
        // Returns false when the service is not a LocationManager, when the GPS provider is off,
        // or when fine-location permission is missing.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true &&
            hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun isGpsEnabledFlow(): StateFlow<Boolean> = gpsEnabledFlow


    fun saveLocation(location: Location) {
        lastLocationLat = location.latitude.toFloat()
        lastLocationLong = location.longitude.toFloat()
        // Writes all three preferences. The JSON carries the timestamp used by the cache timeout,
        // while the floats carry none and so never expire.
        lastLocation = gson.toJson(location.toCurrentLocation())
    }

    /**
     * Ignores the fix's age, and a saved fix at exactly the default latitude reads as null.
     */
    override fun lastLocation(): Coordinates? = if (lastLocationLat == defaultLatitude) {
        null
    } else {
        Coordinates(
            latitude = lastLocationLat.toDouble(),
            longitude = lastLocationLong.toDouble()
        )
    }

    /**
     * Applies the same one-minute rule as getCachedLocation but returns only the coordinates. It
     * is null when nothing is saved, when the JSON parses to null, or when the entry is older than
     * CACHE_TIMEOUT.
     */
    override fun latestUsableLocation(): Coordinates? =
        lastLocation?.let { json ->
            gson.fromJson(json, CurrentLocation::class.java)
                ?.takeIf { it.timestamp > System.currentTimeMillis() - CACHE_TIMEOUT }
                ?.location
        }


    override fun updateCurrentLocation(location: Location) {
        currentLocationFlow.value = location
    }

    override fun updateGpsEnabled(enabled: Boolean) {
        gpsEnabledFlow.value = enabled
    }

    private class LocationSettingsCallback(
        private val continuation: CancellableContinuation<Status>
    ) : ResultCallback<LocationSettingsResult> {

        override fun onResult(result: LocationSettingsResult) {
            // Resumes once per settings check, returning the Status unchanged and leaving any
            // resolution to the caller.
            continuation.resume(result.status)
        }

    }

    private object NoOpConnectionFailedListener : GoogleApiClient.OnConnectionFailedListener {
        override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    }

    private class NoOpConnectionCallbacks : GoogleApiClient.ConnectionCallbacks {
        override fun onConnected(bundle: Bundle?) {}
        override fun onConnectionSuspended(i: Int) {}
    }

    companion object {
        // a cached location older than this (in milliseconds) is not used
        private const val CACHE_TIMEOUT = 60_000L
    }
}
