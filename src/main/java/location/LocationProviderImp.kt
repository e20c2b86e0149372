/*
 * Supplies the device location to the app. On its first call it picks a location client from the
 * cached app config, then fetches the current location through that client. Every fetched location
 * is saved to preferences, both as float coordinates and as a JSON-serialized CurrentLocation.
 * getLastCurrentLocation and lastLocationFromSharedPref read those saved values back. Separately,
 * it checks whether the device location settings satisfy a high-accuracy request, wrapping the
 * callback-based Google settings API in a cancellable coroutine.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import app.map.LocationCache
import app.remote.AppConfigService
import app.util.toCurrentLocation
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.gson.Gson
import com.google.android.gms.location.LocationServices
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CurrentLocation
import preferences.floatPref
import preferences.stringPref

class LocationProviderImp(
    private var androidLocationClient: AndroidLocationClient,
    private val googleLocationClient: GoogleLocationClient,
    private val appRepository: AppConfigService,
    private val context: Context,
    private val gson: Gson
) : LocationCache {
    /**
     * These fallback coordinates are what lastLocationFromSharedPref returns until
     * updateSharedPref has saved a real location.
     */
    private var lastLocationLat by floatPref("last_location_lat", 35.6892f)
    private var lastLocationLong by floatPref("last_location_long", 51.389f)
    /**
     * Holds the JSON form of the last CurrentLocation. It stays null until updateSharedPref runs,
     * and while it is null getLastCurrentLocation also returns null.
     */
    private var lastLocation: String? by stringPref("last_location", null)

    /**
     * Set on the first lastLocation() call and kept for the life of this object, so later config
     * changes do not switch clients.
     */
    private var currentLocationClient: LocationProvider? = null

    override fun getLastCurrentLocation(): CurrentLocation? {
        return lastLocation?.let {
            gson.fromJson(it, CurrentLocation::class.java)
        }
    }

    /**
     * Suspends until the settings check reports a Status. A GoogleApiClient is built for each call
     * and is disconnected either when the result arrives or when the coroutine is cancelled.
     */
    override suspend fun getLocationSettingsResultStatus(): Status =
        suspendCancellableCoroutine { cont ->
            val googleApiClient = GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addOnConnectionFailedListener(ConnectionFailedListener)
                .addConnectionCallbacks(ConnectionCallbacks())
                .build()
            try {

                val locationRequest = LocationRequest.create()
                    .apply {
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        // LocationRequest intervals are in milliseconds, so this asks for updates
                        // every 30 s, but no more often than every 5 s.
                        interval = 30000
                        fastestInterval = 5000
                    }
                val builder = LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
                builder.setAlwaysShow(true)

                val result: PendingResult<LocationSettingsResult> =
                    LocationServices.SettingsApi.checkLocationSettings(
                        googleApiClient,
                        builder.build()
                    )

                googleApiClient.connect()
                val callback = LocationSettingsCallback(cont)
                // The client is disconnected before the continuation resumes, so it is released as
                // soon as the answer arrives.
                result.setResultCallback(ResultCallback<LocationSettingsResult> { settingsResult ->
                    googleApiClient.disconnect()
                    callback.onResult(settingsResult)
                })
            } catch (e: Throwable) {
                // Any exception thrown while building the request or registering the callback ends
                // the coroutine with that exception.
                cont.resumeWithException(e)
            }

            // If the caller is cancelled before a result comes back, this handler still
            // disconnects the client.
            cont.invokeOnCancellation {
                googleApiClient.disconnect()
            }
        }

    /**
     * Connection failures and connection events are ignored. Only the settings result resumes the
     * continuation.
     */
    private object ConnectionFailedListener : GoogleApiClient.OnConnectionFailedListener {
        override fun onConnectionFailed(p0: ConnectionResult) = Unit
    }

    private class ConnectionCallbacks() : GoogleApiClient.ConnectionCallbacks {
        override fun onConnected(p0: Bundle?) = Unit

        override fun onConnectionSuspended(p0: Int) = Unit
    }

    private class LocationSettingsCallback(
        private val continuation: Continuation<Status>
    ) : ResultCallback<LocationSettingsResult> {
        override fun onResult(result: LocationSettingsResult) {
            continuation.resume(result.status)
        }
    }

    @SuppressLint("MissingPermission")
    override suspend fun lastLocation(): Location {
        // Uses the platform client only when Google Play is explicitly disabled in the cached config
        if (currentLocationClient == null)
            // A null config, a null googlePlayConfig or a null enabled flag all compare unequal to
            // false, so each of these cases selects googleLocationClient.
            currentLocationClient = if (appRepository.getCachedAppConfig()?.googlePlayConfig?.enabled != false)
                googleLocationClient
            else {
                androidLocationClient
            }
        // Each location the client returns is written to preferences before it is handed back to
        // the caller.
        return currentLocationClient!!.getCurrentLocation().also {
            updateSharedPref(it)
        }
    }

    override fun lastLocationFromSharedPref(): Coordinates =
        Coordinates(lastLocationLat.toDouble(), lastLocationLong.toDouble())

    override fun updateSharedPref(location: Location) {
        // Latitude and longitude are narrowed to Float for storage, so lastLocationFromSharedPref
        // returns values with float precision only.
        lastLocationLat = location.latitude.toFloat()
        lastLocationLong = location.longitude.toFloat()
        lastLocation = location.toCurrentLocation().let {
            gson.toJson(it)
        }
    }
}
