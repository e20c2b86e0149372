package visibility

import app.mapobject.IconOverlay
import app.util3.distanceTo
import taxi.tap30.passenger.feature.home.map.HomeMapState

/**
 * Shows the marker from minZoom in, except while the map centre (the pin) is within
 * nearbyDistance metres of it: the pin then names the place, so the marker steps aside. Returns
 * whether the marker is that near place.
 */
fun IconOverlay.updateVisibility(mapState: HomeMapState, minZoom: Float, nearbyDistance: Int): Boolean {
    val position = mapState.currentPosition()
    val zoomedIn = position.zoom >= minZoom
    val isNearby = zoomedIn && markers.any { it.distanceTo(position.target) <= nearbyDistance }
    visible = zoomedIn && !isNearby
    return isNearby
}
