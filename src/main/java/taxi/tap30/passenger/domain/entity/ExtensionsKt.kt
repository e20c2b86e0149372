package taxi.tap30.passenger.domain.entity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.Location
import android.os.Build
import androidx.annotation.RawRes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MapFragment
import app.util3.imperativeUiDp
import com.google.android.gms.maps.CameraUpdateFactory
import app.gmap.MapFragmentHolder
import app.map3.CameraAnimationCallback
import app.mapbox.MapboxMapProvider
import app.model.MapResources

/**
 * Apply default padding for map view
 *
 * @param resources of activity
 */
fun GoogleMap.defaultPaddingConfig(resources: Resources) = setPadding(0, 74.imperativeUiDp, 0, 0)

/**
 * Apply default ui settings for map view
 */
fun GoogleMap.defaultUiSettingsConfig() {
    uiSettings.isRotateGesturesEnabled = false
    uiSettings.isTiltGesturesEnabled = false
    uiSettings.isCompassEnabled = false
    uiSettings.isZoomControlsEnabled = false
    uiSettings.isMyLocationButtonEnabled = false
    uiSettings.isZoomControlsEnabled = false
    uiSettings.isMapToolbarEnabled = false
    setBuildingsEnabled(false)
}

/**
 * Enable the location component of [MapboxMap]
 * when fine location permission is granted
 *
 * @param context of application or activity
 * @param style loaded style of the map
 */
fun MapboxMap.enableMyLocation(context: Context, style: Style) {
    // Runtime permission checks exist only from Android M, so on older versions this function
    // leaves the location component untouched.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val permissionCheck = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {

            // Activate the LocationComponent
            val locationComponentOptions = com.mapbox.mapboxsdk.location.LocationComponentActivationOptions.builder(context, style)
                .useDefaultLocationEngine(true)
                .build()
            // Enable to make component visible
            locationComponent.activateLocationComponent(locationComponentOptions)
            // Activation alone does not show the location; the component must also be enabled
            // after it has been activated.
            locationComponent.isLocationComponentEnabled = true
        }
    }

}

/**
 * Plus two [CameraAnimationCallback] to generate new one
 * which invoke both callback
 *
 * @param other the other [CameraAnimationCallback]
 * @return new merged [CameraAnimationCallback]
 */
operator fun CameraAnimationCallback.plus(other: CameraAnimationCallback) =
    object : CameraAnimationCallback {
        // The receiver's callback always runs before the other one, and if it throws, the other
        // one is not called.
        override fun onCancel() {
            this@plus.onCancel()
            other.onCancel()
        }

        override fun onFinish() {
            this@plus.onFinish()
            other.onFinish()
        }
    }

/**
 * Set [Google] map style json as string to the [GoogleMap]
 *
 * @param context for load style resource to it
 * @param styleRes is style id
 */
fun GoogleMap.setCustomStyle(context: Context, @RawRes styleRes: Int) {
    // A missing raw resource is only logged, and the map keeps its current style instead of
    // failing setup.
    try {
        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        val style = MapStyleOptions.loadRawResourceStyle(
            context, styleRes
        )
        this.setMapStyle(style)

    } catch (e: Resources.NotFoundException) {
        e.printStackTrace()
    }

}

/**
 * Set custom style for [MapBox]
 *
 * @param map [MapboxMap]
 * @param minZoom minimum zoom of current view
 * @param currentZoom for scaling at specific zoom
 */
fun Style.setMapboxMapStyle(
    map: MapboxMap,
    minZoom: Float? = 6F,
    currentZoom: Float? = 14F
) {
    map.uiSettings.isTiltGesturesEnabled = false
    map.uiSettings.isRotateGesturesEnabled = false
    map.uiSettings.isLogoEnabled = false
    map.uiSettings.isAttributionEnabled = false
    map.uiSettings.isCompassEnabled = false
    // A null value leaves the map's existing minimum zoom as it is.
    if (minZoom != null) {
        map.setMinZoomPreference(minZoom.toDouble())
    }
    // A null value skips the camera move, so the camera stays at its current zoom.
    if (currentZoom != null) {
        map.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.zoomTo(currentZoom.toDouble()))
    }

}

/**
 * Setup Map for Passenger Project with gray style map
 *
 * @param context used to load map resources
 * @param mapStyle representation of [MapFragment] Style [MapBox] or [Google]
 * @param minZoom can custom for weak or strong zoom
 * @param currentZoom that it starts with
 * @param trafficEnabled traffic config
 */
fun MapFragment.setupPassengerMap(
    context: Context,
    mapStyle: MapStyle,
    minZoom: Float? = 6F,
    currentZoom: Float? = 14F,
    trafficEnabled: Boolean = false,
    applyOldArchPadding: Boolean = true,
    myLocationEnabled: Boolean = false
) {
    // Only the Google and MapBox styles are handled; any other style leaves the fragment without
    // setup.
    if (mapStyle == MapStyle.Google)
        setup(MapFragmentHolder { gMap ->
            gMap.setCustomStyle(context, MapResources.gray_map)
            gMap.setTrafficEnabled(trafficEnabled)
            gMap.defaultUiSettingsConfig()

            // Padding is applied only when the old-arch padding is requested, adding a top inset
            // of 74 dp.
            if (applyOldArchPadding)
                gMap.defaultPaddingConfig(context.resources)

            if (minZoom != null) {
                gMap.setMinZoomPreference(minZoom)
            }

            if (currentZoom != null) {
                gMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom))
            }

            gMap.uiSettings.isTiltGesturesEnabled = false
        })
    else if (mapStyle is MapStyle.MapBox)
        setup(MapboxMapProvider(Style.Builder().fromUri(mapStyle.styleUrl))
        {
            // The style callback runs only once the style is loaded, so the location component is
            // activated with a loaded style.
            it.getStyle { style ->
                style.setMapboxMapStyle(it, minZoom, currentZoom)
                if (myLocationEnabled)
                    it.enableMyLocation(context, style)
            }
        })
}

fun LatLng.toAndroidLocation(): Location {
    // The provider name is built from the coordinates, for example "35.7 - 51.4", and the same
    // values are then set as latitude and longitude.
    return Location("$latitude - $longitude").apply {
        latitude = this@toAndroidLocation.latitude
        longitude = this@toAndroidLocation.longitude
    }
}

/**
 * convert [Coordinates] to [LatLng]
 */
fun Coordinates.toLatLng() =
    LatLng(latitude = latitude, longitude = longitude)

/**
 * convert [LatLng] to [Coordinates]
 */
fun LatLng.toLocation() = Coordinates(latitude = latitude, longitude = longitude)
