/*
 * Shows an icon overlay as one Google Maps marker per position in markers. All of them share the
 * same icon, anchor, rotation, alpha, visibility and z-index. Setting markers reconciles the drawn
 * markers with the new positions: it reuses existing ones, removes extras and adds missing ones.
 * The other setters update every drawn marker in place, and detach removes and forgets all of
 * them.
 */
package app.map.overlay

import android.graphics.Bitmap
import app.gmap.asGoogleMapZIndex
import app.gmap.toLatLng
import app.mapobject.IconOverlay
import app.mapobject.Marker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.zalrerex.cartographer.Anchor

class MarkerOverlay(marker: IconOverlay, private val googleMap: GoogleMap) : Marker {

    override var markers = marker.markers
        set(value) {
            field = value
            redraw()
        }

    override var alpha = marker.alpha
        set(value) {
            field = value
            addedMarkers.forEach { m -> m.alpha = value }
        }
    override var zIndex: Float? = marker.zIndex?.asGoogleMapZIndex()
        set(value) {
            // The incoming value is converted before use. A null leaves drawn markers unchanged
            // but clears the stored zIndex.
            value?.asGoogleMapZIndex()?.let {
                addedMarkers.forEach { m ->
                    m.zIndex = it
                }
            }
            field = value?.asGoogleMapZIndex()
        }
    override var anchor: Anchor = marker.anchor
        set(value) {
            field = value
            addedMarkers.forEach { m -> m.setAnchor(value.x, value.y) }
        }
    override var visible: Boolean = marker.visible
        set(value) {
            field = value
            addedMarkers.forEach { m -> m.isVisible = value }
        }
    override var rotation: Float? = marker.rotation
        set(value) {
            field = value
            // A null rotation leaves the drawn markers untouched, while redraw treats null as 0.
            value?.let { v -> addedMarkers.forEach { m -> m.rotation = v } }
        }
    override var icon: Bitmap
        get() = bitmap
        set(value) {
            bitmap = value

            // The descriptor is rebuilt on every assignment, so each drawn marker and each later
            // redraw use the new bitmap.
            iconDescriptor = BitmapDescriptorFactory.fromBitmap(value)
            addedMarkers.forEach { m -> m.setIcon(iconDescriptor) }
        }

    /**
     * Kept in the same order as markers, so the marker at index i shows position i.
     */
    internal val addedMarkers = mutableListOf<com.google.android.gms.maps.model.Marker>()
    /**
     * bitmap must be declared before iconDescriptor, whose initializer reads icon and therefore
     * bitmap. Both run before init calls redraw.
     */
    private var bitmap = marker.icon
    private var iconDescriptor: BitmapDescriptor? = BitmapDescriptorFactory.fromBitmap(icon)

    init {
        redraw()
    }

    private fun redraw() {
        // Remove map markers beyond the number of positions
        addedMarkers.takeLast(
            (addedMarkers.size - markers.size).coerceAtLeast(0)
        ).forEach { it.remove() }

        // For example, with 5 drawn markers and 3 positions, the last 2 were removed from the map
        // above and are dropped here, leaving 3.
        repeat((addedMarkers.size - markers.size).coerceAtLeast(0)) {
            addedMarkers.removeAt(addedMarkers.lastIndex)
        }

        // Reuse the existing map markers for the first positions
        markers.take(addedMarkers.size).withIndex().forEach {
            // Each reused marker is moved to its new position and gets every shared property
            // again.
            addedMarkers[it.index].apply {
                position = it.value.toLatLng()
                iconDescriptor?.let { d -> setIcon(d) }
                setAnchor(anchor.x, anchor.y)
                rotation = this@MarkerOverlay.rotation ?: 0f
                alpha = this@MarkerOverlay.alpha
                isVisible = visible
                this@MarkerOverlay.zIndex?.let { zIndex = it }
            }
        }

        // Create map markers for the remaining positions
        val newAdded =
            markers.takeLast((markers.size - addedMarkers.size).coerceAtLeast(0)).map {
                // For example, with 2 drawn markers and 5 positions, takeLast(3) creates markers
                // for positions 3 to 5, which keeps index order.
                val markerOptions = MarkerOptions()
                markerOptions.position(it.toLatLng())

                markerOptions.draggable(false)

                iconDescriptor?.let { icon -> markerOptions.icon(icon) }
                markerOptions.anchor(anchor.x, anchor.y)
                markerOptions.rotation(rotation ?: 0f)
                markerOptions.alpha(alpha)
                markerOptions.visible(visible)
                this@MarkerOverlay.zIndex?.let { markerOptions.zIndex(it) }

                googleMap.addMarker(markerOptions)
            }
        // filterNotNull drops any null result of addMarker, so addedMarkers can end up shorter
        // than markers.
        addedMarkers.addAll(newAdded.filterNotNull())
    }

    fun detach() {
        addedMarkers.forEach { marker ->
            marker.remove()
        }
        // Clearing the list means the next markers assignment creates all markers afresh.
        addedMarkers.clear()
    }
}
