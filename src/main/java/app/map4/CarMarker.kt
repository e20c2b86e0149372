/*
 * Shows a car on the map as an icon overlay and glides it between reported locations. update
 * records the previous and new location, then either starts a four-second ValueAnimator or jumps
 * straight to the new location. Each animation frame computes an interpolated targetLocation,
 * which updateMarkerPosition writes into the one-entry markerPositions list given to the overlay.
 * The overlay exists only after updateBitmap is first called, so a location received earlier is
 * kept and applied then. The attachedToMap flag keeps add and update from attaching the overlay
 * again until remove clears it.
 */
package app.map4

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import app.map3.AbstractMapController
import app.mapobject.IconOverlay
import app.util3.distanceTo
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.CarLocationDto
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class CarMarker(context: Context) {

    private var marker: IconOverlay? = null

    private var attachedToMap: Boolean = false
    private var previousLocation: CarLocationDto? = null
    private var currentLocation: CarLocationDto? = null
    private var targetLocation: CarLocationDto? = null
    private var animator: ValueAnimator? = null
    private val markerPositions: MutableList<LatLng> = mutableListOf()

    private fun cancelAnimation() {
        animator?.cancel()
    }

    private fun startAnimation() {
        cancelAnimation()
        animator = ValueAnimator.ofFloat(0F, 1F).setDuration(4000).apply {
            addUpdateListener {
                val current = currentLocation ?: return@addUpdateListener
                val previous = previousLocation ?: return@addUpdateListener
                if (previous == current) return@addUpdateListener
                val prevBearing = previous.bearing ?: 0F
                val currBearing = current.bearing ?: 0F
                val ratio = animatedValue as Float
                // Bearing turns twice as fast as position and finishes at the halfway point: a
                // ratio of 0.3 gives 0.6, and any ratio from 0.5 upward gives 1.
                val bearingRatio = (2 * ratio).coerceIn(0f, 1F)

                // Interpolate only short moves; longer jumps go straight to the new location.
                targetLocation =
                    if (current.toCoordinates().toLatLng().distanceTo(previous.toCoordinates().toLatLng()) <= 200) {
                        // The bearing difference is wrapped into -180..180 so the car turns the
                        // short way. Going from 350 to 10 gives (-340 % 360 + 540) % 360 - 180 =
                        // 20, so at bearingRatio 0.5 the bearing is (350 + 10 + 360) % 360 = 0.
                        CarLocationDto(
                            latitude = previous.latitude + ratio * (current.latitude - previous.latitude),
                            longitude = previous.longitude + ratio * (current.longitude - previous.longitude),
                            bearing = (prevBearing + bearingRatio * (((currBearing - prevBearing) % 360 + 540) % 360 - 180) + 360) % 360
                        )
                    } else {
                        current
                    }
                updateMarkerPosition()
                marker?.rotation = targetLocation?.bearing
            }
            start()
        }
    }

    private fun updateMarkerPosition() {
        val targetLocation = targetLocation ?: return
        val targetPosition = targetLocation.toCoordinates().toLatLng()
        // Keeps exactly one point in the list: the first position adds it, and later positions
        // replace index 0.
        if (markerPositions.isEmpty()) markerPositions.add(targetPosition)
        else markerPositions[0] = targetPosition
        marker?.markers = markerPositions
    }

    fun cameraUpdated(map: AbstractMapController) {
        // Nothing changes with the camera.
    }

    fun add(map: AbstractMapController) {
        if (!attachedToMap) {
            marker?.let {
                attachedToMap = true
                map.attach(it)
            }
        }
    }

    fun remove(tap30Map: AbstractMapController) {
        attachedToMap = false
        marker?.let {
            tap30Map.detach(it)
        }
    }

    fun update(map: AbstractMapController, location: CarLocationDto, shouldAnimate: Boolean = true) {
        // Repeats are skipped only once attached, so a repeated location can still attach the
        // overlay.
        if (location == currentLocation && attachedToMap) return
        // Starting from the last drawn point rather than the last reported one lets a new location
        // interrupt an animation mid-way without the car snapping back.
        previousLocation = targetLocation ?: currentLocation
        currentLocation = location

        if (targetLocation == null) {
            targetLocation = location
            updateMarkerPosition()
        }
        if (shouldAnimate) startAnimation() else {
            cancelAnimation()
            targetLocation = location
            updateMarkerPosition()
            marker?.rotation = location.bearing
        }

        marker?.let {
            if (!attachedToMap) {
                attachedToMap = true
                map.attach(it)
            }
        }
    }

    fun updateBitmap(map: AbstractMapController, bitmap: Bitmap) {
        marker?.let { it.icon = bitmap }
            ?: run {
                marker =
                    IconOverlay(
                        bitmap,
                        markerPositions
                    ).apply {
                        zIndex = driverZIndex.toFloat()
                        anchor = Anchor.ANCHOR_CENTER
                    }
                // Replays a location received before the overlay existed, without animation, which
                // also attaches the new overlay to the map.
                currentLocation?.let { update(map, it, false) }
            }
    }

    companion object {
        const val driverZIndex = 100
    }
}
