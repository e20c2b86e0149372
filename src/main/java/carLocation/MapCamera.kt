/*
 * Moves the home map camera when the user location view model reports a destination or origin
 * location. The destination observer shifts the point with offsetLocation and frames it at zoom
 * 13, while the origin observer animates to the exact user point at zoom 17. Each observer hands
 * mapStateAction a lambda that receives the HomeMapState, acts on the map and returns a Boolean:
 * true after an animation, false after an instant move.
 */
package carLocation

import androidx.lifecycle.LifecycleOwner
import com.zalrerex.cartographer.LatLng
import app.map3.CameraUpdate
import app.origin.UserLocationViewModel
import app.origin.UserLocationViewModel.UserLocation.AvailableLocation
import app.origin.UserLocationViewModel.UserLocation.DefaultLocation
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState

fun HomeMapState.animateToLocation(
    location: LatLng,
    zoomIn: Float,
) = applyOnMap {
    camera.animate(
        CameraUpdate.newLatLngZoom(
            location,
            zoomIn,
            0f
        )
    )
}
/**
 * Adds the same 0.005 degrees to both latitude and longitude, despite the name deltaY; for example
 * (35.7, 51.4) becomes (35.705, 51.405).
 */
internal fun offsetLocation(location: LatLng): LatLng {
    val deltaY = 0.005
    return location.copy(deltaY + location.latitude, location.longitude + deltaY)
}
fun observeLocationViewModelForDestination(
    userLocationViewModel: UserLocationViewModel,
    viewLifecycleOwner: LifecycleOwner,
    alreadyShow: Boolean,
    mapStateAction: ((HomeMapState) -> Boolean) -> Unit,
) {
    userLocationViewModel.observe(viewLifecycleOwner) {
        // A null destination camera means no update, so the observer returns without touching the
        // map.
        val destinationCamera = it.destinationCamera ?: return@observe
        if (destinationCamera is AvailableLocation) mapStateAction { mapState ->
            mapState.animateToLocation(offsetLocation(destinationCamera.coordinates.toLatLng()), 13f)
            true
        }
        else if (destinationCamera is DefaultLocation) {
            // alreadyShow is captured once at subscription, so for the whole observation a default
            // destination either is always skipped or is always applied.
            if (alreadyShow) return@observe else mapStateAction { mapState ->
                mapState.applyOnMap {
                    // move jumps the camera without animation, unlike the animated path for an
                    // available location.
                    camera.move(
                        CameraUpdate.newLatLngZoom(
                            offsetLocation(destinationCamera.coordinates.toLatLng()),
                            13f,
                            0f,
                        )
                    )
                }
                false
            }
        }
    }
}

fun observeLocationViewModelForOrigin(
    userLocationViewModel: UserLocationViewModel,
    viewLifecycleOwner: LifecycleOwner,
    mapStateAction: ((HomeMapState) -> Boolean) -> Unit,
) {
    userLocationViewModel.observe(viewLifecycleOwner) {
        // A null user location is ignored.
        val userLocation = it.userLocation ?: return@observe
        if (userLocation is AvailableLocation) mapStateAction { mapState ->
            mapState.applyOnMap {
                camera.animate(
                    CameraUpdate.newLatLngZoom(
                        userLocation.coordinates.toLatLng(),
                        17f,
                        0f,
                    )
                )
            }
            true
        } else if (userLocation is DefaultLocation) {
            // A default location leaves the camera where it is.
        }
    }
}
