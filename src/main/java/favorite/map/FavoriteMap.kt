/*
 * Shows a Mapbox map for picking a favorite place, centring it on initialLocation and reporting
 * the map centre back through onMapMoved. The MapView is built once and its lifecycle is driven by
 * hand from creation to disposal. Its style and camera listener are attached asynchronously.
 * Compose state links the parts: the my-location button writes moveToLocation, and the AndroidView
 * update reads it, animates the camera and then clears it. Meanwhile lastMovedLocation keeps the
 * jump to initialLocation from repeating.
 */
package favorite.map

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.location.ui.MyLocationButtonCompose
import app.mapbox.toLatLng
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.Style
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.enableMyLocation
import taxi.tap30.passenger.domain.entity.setMapboxMapStyle

@SuppressLint("MissingPermission")
@Composable
fun FavoriteMap(
    initialLocation: LatLng,
    bottomInsetPx: Int,
    onMapMoved: (LatLng) -> Unit
) {
    val context = LocalContext.current
    // Tracks the last location we moved the camera to, to avoid duplicate moves
    val lastMovedLocation = remember { mutableStateOf<LatLng?>(null) }
    // Not read anywhere
    val myLocationRequestCount = remember { mutableStateOf<Int?>(null) }

    // Set by the my location button, cleared once the camera has animated
    val moveToLocation = remember { mutableStateOf<LatLng?>(null) }

    // Report initial location once
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs on first composition only, even if initialLocation later
        // changes.
        onMapMoved(initialLocation)
    }

    // remember with no keys keeps one MapView for the composable's lifetime; onCreate, onStart and
    // onResume are called by hand here and matched in reverse order by the dispose block below.
    val mapView = remember {
        MapView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            onCreate(null)
            onStart()
            onResume()

            // Style and listener are set once the map is ready; enableMyLocation runs only after
            // the style has loaded, inside the style callback.
            getMapAsync { map ->
                map.setStyle(
                    Style.Builder().fromUri("https://tiles.example/styles/customer/style.json")
                ) { style ->
                    style.setMapboxMapStyle(map)
                    map.enableMyLocation(context, style)
                }

                // Report the centre on every camera move: a finger's drag, my-location or a
                // place found by search.
                map.addOnCameraMoveListener {
                    onMapMoved(map.cameraPosition.target.toLatLng())
                }
            }
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            mapView.onPause()
            mapView.onStop()
            mapView.onDestroy()
        }
    }

    // Example: 48 px at density 2.0 gives 24 dp, plus 16 gives 40 dp of bottom padding for the
    // button.
    val bottomInset = with(LocalDensity.current) { bottomInsetPx.toDp() } + 16.dp

    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            factory = { mapView },
            modifier = Modifier.fillMaxSize(),
            update = { mapView ->
                // Read here, not only in the map's callbacks, so that a my-location request runs
                // this update again.
                val requested = moveToLocation.value
                mapView.getMapAsync { map ->
                    map.getStyle { style ->
                        // Handle external location change
                        if (lastMovedLocation.value != initialLocation) {
                            // Jumps without animation at zoom 16 only when initialLocation differs
                            // from the last one moved to, so recompositions with the same value
                            // leave the user's panning alone.
                            map.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    initialLocation.toLatLng(),
                                    16.0
                                )
                            )
                            lastMovedLocation.value = initialLocation
                        }

                        // Handle "my location" button tap
                        if (requested != null) {
                            // Animates to zoom 17, then clears the request so the next update does
                            // not animate again to the same point.
                            map.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    requested.toLatLng(),
                                    17.0
                                )
                            )
                            moveToLocation.value = null
                        }
                    }
                }

            }
        )

        // Writing moveToLocation from here invalidates the state read in the update block, which
        // reruns it.
        MyLocationButtonCompose(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, bottom = bottomInset),
            onLocationUpdated = {
                moveToLocation.value = it
            }
        )
    }
}
