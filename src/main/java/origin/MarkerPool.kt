/*
 * Keeps a pool of map icon overlays so that released ones are reused instead of rebuilt. Every
 * overlay is recorded in markers with a random UUID id. availableMarkers holds the ids of released
 * overlays: noNeed fills it, and getAMarker drains it before it creates any new overlay.
 */
package origin

import android.graphics.Bitmap
import app.mapobject.IconOverlay
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng
import java.util.UUID

class MarkerPool {

    private val markers = mutableListOf<MarkerInfo>()

    fun getAMarker(bitmap: Bitmap, latLng: LatLng, visible: Boolean = true): IconOverlay {
        if (availableMarkers.isNotEmpty()) {
            // The id is removed inside the predicate. Because the predicate returns true, first
            // stops at the first element, so exactly one id leaves the set.
            val markerId = availableMarkers.first {
                availableMarkers.remove(it)
                true
            }
            // The reused overlay gets the requested visibility; its position and icon are
            // replaced.
            return markers.first { markerId == it.id }.marker
                .apply {
                    markers = listOf(latLng)
                    icon = bitmap
                    this.visible = visible
                }
        }

        // A new overlay is centred on its single point and recorded before it is returned, so a
        // later noNeed can find it.
        val markerId = UUID.randomUUID().toString()
        return IconOverlay(bitmap, listOf(latLng))
            .apply {
                this.anchor = Anchor.ANCHOR_CENTER
                this.visible = visible
            }
            .let {
                MarkerInfo(markerId, it)
            }
            .also {
                markers.add(it)
            }.marker
    }

    fun all() = markers.map { it.marker }

    private val availableMarkers = mutableSetOf<String>()

    /**
     * Records and free ids are dropped together, so no free id can outlive its overlay.
     */
    fun clear() {
        availableMarkers.clear()
        markers.clear()
    }

    /**
     * makes all the passed markers available for reuse
     */
    fun noNeed(markers: List<IconOverlay>) {
        // Overlays are matched by equality of their position lists, so when two tracked overlays
        // share a point, the first one in markers is released. An untracked overlay is adopted
        // under a fresh id and is available at once. Because the ids are kept in a set, passing
        // the same overlay twice frees it only once.
        markers.forEach { overlay ->
            this.markers.find { it.marker.markers == overlay.markers }
                ?.id
                ?.apply { availableMarkers.add(this) }
                ?: run {
                    val markerId = UUID.randomUUID().toString()
                    this.markers += MarkerInfo(markerId, overlay)
                    availableMarkers += markerId
                }
        }
    }

    private data class MarkerInfo(val id: String, val marker: IconOverlay)
}
