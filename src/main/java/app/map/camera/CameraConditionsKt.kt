package app.map.camera

import app.map3.AbstractMapController
import app.map3.CameraUpdate
import app.util3.distanceTo
import com.zalrerex.cartographer.LatLng

/** Two points at least this many metres apart are not close. */
private const val CLOSE_DISTANCE_METERS = 10f

fun isNotCloseTo(first: LatLng, second: LatLng): Boolean = first.distanceTo(second) >= CLOSE_DISTANCE_METERS

/** Animates the camera to [target] only when [condition] holds for this map at the time of the call. */
fun AbstractMapController.conditionalAnimateTo(target: LatLng, condition: AbstractMapController.() -> Boolean) {
    if (condition()) {
        camera.animate(CameraUpdate.newLatLng(target))
    }
}
