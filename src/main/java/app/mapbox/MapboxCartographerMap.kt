package app.mapbox

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.view.View
import app.map.line.CircleShape
import app.map.line.MapLine
import app.map.line.MultiPolygonShape
import app.map.line.PolygonShape
import app.map3.AbstractMapController
import app.map3.CustomViewAttachmentHandler
import app.map3.MapParams
import app.map3.Padding
import app.map3.ProjectionHandler
import app.mapobject.CircleOverlay
import app.mapobject.Circle
import app.mapobject.IconOverlay
import app.mapobject.MultiPolygon2
import app.mapobject.MultiPolygonOverlay
import app.mapobject.Polygon2
import app.mapobject.PolygonOverlay
import app.mapobject.Polyline
import app.mapobject.PolylineOverlay
import app.mapobject.Marker
import com.mapbox.android.core.permissions.PermissionsManager
import com.google.android.gms.maps.GoogleMap
import com.mapbox.geojson.Feature
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.Source
import com.zalrerex.cartographer.Mode
import com.zalrerex.cartographer.CartographerOverlayView
import com.zalrerex.cartographer.LatLngBounds

/**
 * Mapbox-backed map controller. It forwards Mapbox click, long-click and camera events to the
 * listener lists inherited from AbstractMapController. It also records which style sources, layers
 * and images it added so they can be removed later. Overlay-to-feature maps let a tap on a
 * rendered feature be resolved back to the overlay that owns it.
 */
internal class MapboxCartographerMap(
    private val mapboxMap: MapboxMap,
    val style: Style,
    override val overlayView: CartographerOverlayView,
    params: MapParams = MapParams()
) :
    AbstractMapController(params) {
    /**
     * Built from the same map and style as the camera controller, so projections match what is
     * drawn.
     */
    override val projectionHandler: ProjectionHandler =
        MapboxProjectionHandler(mapboxMap, style)

    override val camera: CameraController = CameraController(mapboxMap, style)

    /**
     * Filled by addMarker and read by the tap handler, which matches rendered feature ids against
     * each overlay's feature list.
     */
    private val markers = mutableMapOf<IconOverlay, List<Feature>>()
    /**
     * Written by addPolygon and cleared by removePolygon; this class never reads it.
     */
    private val polygons = mutableMapOf<PolygonOverlay, Polygon>()
    private val multiPolygons = mutableMapOf<MultiPolygonOverlay, MultiPolygon>()
    private val polylines = mutableMapOf<PolylineOverlay, List<Feature>>()
    /**
     * The tap handler only looks at keys that are also CircleShape instances and compares their id
     * with the rendered feature id.
     */
    private val circles = mutableMapOf<CircleOverlay, Polygon>()

    /**
     * A set, so several layers that add the same source id produce one entry.
     */
    private val sourceIds: MutableSet<String> = mutableSetOf<String>()
    /**
     * Pairs of (zIndex, layerId) kept in ascending zIndex order. The list is replaced on each
     * change, never mutated in place. Its layer ids also limit which layers a tap query searches.
     */
    private var layerEntries = emptyList<Pair<Float, String>>()
    /**
     * Holds only image ids this class added itself, not images that were already in the style.
     */
    private val imageIds: MutableSet<String> = mutableSetOf<String>()


    /**
     * The overlay click listener is registered before the general one, so it sees each tap first
     * and can consume it.
     */
    init {
        mapboxMap.setMaxZoomPreference(19.0)
        mapboxMap.uiSettings.isCompassEnabled = false
        mapboxMap.uiSettings.isLogoEnabled = false
        mapboxMap.uiSettings.isAttributionEnabled = false
        mapboxMap.uiSettings.isRotateGesturesEnabled = false
        mapboxMap.locationComponent.isLocationComponentActivated


        // Shared by all camera listeners. The move-started listener sets it, and move, idle and
        // cancel callbacks then report the reason of the most recent move start; it is API until
        // the first move.
        var cameraMoveReason: Mode = Mode.API

        mapboxMap.addOnMapClickListener { point ->
            // Query the rendered features of our layers within a small square around the tap
            val screenPoint = mapboxMap.projection.toScreenLocation(point)
            // Half-width in screen pixels: a tap at (100, 200) queries the square from (90, 190)
            // to (110, 210).
            val touchPointSize = 10f
            val rect = RectF(
                screenPoint.x - touchPointSize,
                screenPoint.y - touchPointSize,
                screenPoint.x + touchPointSize,
                screenPoint.y + touchPointSize
            )
            val features = mapboxMap.queryRenderedFeatures(
                rect,
                *layerEntries.map { it.second }.toTypedArray()
            )
            // The tap is consumed only when an overlay listener was notified; otherwise it passes
            // on to the general click listener added later in init.
            if (features.size > 0) {
                var handled = false
                // One feature can notify listeners more than once if its id appears in several
                // overlays, and each match calls every attachment listener.
                features.forEach { feature ->
                    markers.forEach { (marker, markerFeatures) ->
                        if (markerFeatures.any { it.id() == feature.id() }) {
                            onAttachmentClickedListeners.forEach { it(marker) }
                            handled = true
                        }
                    }
                    circles.keys.filterIsInstance<CircleShape>()
                        .filter { it.id == feature.id() }.forEach { circle ->
                            onAttachmentClickedListeners.forEach { it(circle.circle) }
                            handled = true
                        }
                }
                // Becomes the listener's return value; true stops the tap from reaching the
                // general click listener.
                handled
            } else false
        }

        mapboxMap.addOnCameraMoveStartedListener {
            // Only the three known Mapbox reasons are mapped; any other code falls back to
            // Mode.API.
            cameraMoveReason = when (it) {
                MapboxMap.OnCameraMoveStartedListener.REASON_API_GESTURE -> Mode.API_GESTURE
                MapboxMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> Mode.API
                MapboxMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> Mode.DEVELOPER
                else -> Mode.API
            }
            onCameraMoveStartedListeners.forEach { it(cameraMoveReason) }
        }

        mapboxMap.addOnCameraMoveListener {
            onCameraMovedListeners.forEach { it(cameraMoveReason) }
        }

        mapboxMap.addOnCameraIdleListener {
            onCameraIdleListeners.forEach { it(cameraMoveReason) }
        }

        mapboxMap.addOnCameraMoveCancelListener {
            onCameraMoveCancelledListeners.forEach { it(cameraMoveReason) }
        }

        mapboxMap.addOnMapLongClickListener { location ->
            onLongClickListeners.forEach { it(location.toLatLng()) }
            // The long press counts as handled only when at least one listener is registered.
            onLongClickListeners.isNotEmpty()
        }

        mapboxMap.addOnMapClickListener { location ->
            onClickListeners.forEach { it(location.toLatLng()) }
            onClickListeners.isNotEmpty()
        }
    }


    /**
     * Custom views are placed in the overlay view on top of the map, not inside the Mapbox style.
     */
    override val customViewAttachmentHandler = object : CustomViewAttachmentHandler {
        override fun addView(view: View) {
            overlayView.addView(view)
        }

        override fun removeView(view: View) {
            overlayView.removeView(view)
        }
    }

    override var isTrafficEnabled: Boolean = false

    /**
     * Adds the layer to the style at its z position, then the image if that id is new, then the
     * source if that id is new. For example, with entries [(0,a),(5,b)] and zIndex 3, the last
     * entry with z <= 3 is index 0. The layer goes above a, and the entries become
     * [(0,a),(3,new),(5,b)].
     */
    internal fun addSourceLayer(
        source: Source,
        layer: Layer,
        zIndex: Float,
        image: Pair<String, Bitmap>?
    ) {
        sourceIds.add(source.id)
        val homeLayerId = style.layers.firstOrNull()?.id
        val newEntry: Pair<Float, String> = Pair(zIndex, layer.id)
        // A z-index of -100 places the layer right above the style's first layer
        if (zIndex == -100f && homeLayerId != null) {
            style.addLayerAbove(layer, homeLayerId)
        } else {
            // Uses <= so a layer with the same zIndex as existing ones goes above them; later
            // additions draw on top within a z level.
            val insertAfterIndex = layerEntries.indexOfLast { it.first <= zIndex }
            if (insertAfterIndex >= 0) {
                val insertAfterEntry = layerEntries[insertAfterIndex]
                try {
                    // If Mapbox rejects the placement, the error is only printed, and the entry is
                    // still recorded below.
                    style.addLayerAbove(layer, insertAfterEntry.second)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                val mutable = layerEntries.toMutableList()
                mutable.add(insertAfterIndex + 1, newEntry)
                layerEntries = mutable
            } else {
                // No entry has z <= zIndex, so this layer is lower than every tracked one and goes
                // beneath the lowest. Its entry goes first to keep the ascending order that
                // indexOfLast relies on.
                val lowest = layerEntries.minByOrNull { it.first }
                if (lowest != null) {
                    style.addLayerBelow(layer, lowest.second)
                } else {
                    style.addLayer(layer)
                }
                layerEntries = listOf(newEntry) + layerEntries
            }
        }

        image?.let {
            if (style.getImage(it.first) == null) {
                imageIds.add(it.first)
                style.addImage(it.first, it.second)
            }
        }

        // Skipping an existing source id lets several layers share one source without a
        // duplicate-source error.
        try {
            if (style.getSource(source.id) == null) {
                style.addSource(source)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Layers are removed before sources because Mapbox will not remove a source that a layer still
     * uses. Images and the overlay lookup maps are left untouched.
     */
    override fun clearAll() {
        val layerIds = layerEntries.map { it.second }
        layerIds.forEach { style.safeRemoveLayer(it) }
        sourceIds.forEach { style.safeRemoveSource(it) }
        layerEntries = mutableListOf()
        sourceIds.clear()
    }

    /**
     * Reads activation, which setMyLocationButtonEnabled performs only when enabling.
     */
    override val isMyLocationButtonEnabled: Boolean get() =
        mapboxMap.locationComponent.isLocationComponentActivated

    /**
     * Intentionally a no-op, because this controller has no Google map; the action is never
     * invoked.
     */
    override fun onGoogleMap(action: (GoogleMap) -> Unit) {
        // not supported
    }

    override fun onMapBox(action: (MapboxMap) -> Unit) {
        action(mapboxMap)
    }

    /**
     * The add methods only record the overlay's features for tap lookup and hand back the shape
     * they were given; nothing is added to the style here.
     */
    fun addCircle(circleDelegate: CircleOverlay, circle: CircleShape): Circle {
        circles[circleDelegate] = circle.features
        return circle
    }

    fun addMarker(googleMapMarkerDelegate: IconOverlay, markerDelegate: MarkerDelegate): Marker {
        // A marker whose collection has no features is stored with an empty list and can never
        // match a tap.
        markers[googleMapMarkerDelegate] = markerDelegate.features.features() ?: emptyList()
        return markerDelegate
    }

    fun addMultiPolygon(multiPolygon: MultiPolygonOverlay, polygonDelegate: MultiPolygonShape): MultiPolygon2 {
        multiPolygons[multiPolygon] = polygonDelegate.feature
        return polygonDelegate
    }

    fun addPolygon(googleMapPolygonDelegate: PolygonOverlay, polygonDelegate: PolygonShape): Polygon2 {
        polygons[googleMapPolygonDelegate] = polygonDelegate.features
        return polygonDelegate
    }

    fun addPolyline(googleMapPolylineDelegate: PolylineOverlay, polylineDelegate: MapLine): Polyline {
        polylines[googleMapPolylineDelegate] = polylineDelegate.features.features() ?: emptyList()
        return polylineDelegate
    }

    /**
     * The remove methods only drop the lookup entry; style layers are removed separately through
     * removeSourceLayer.
     */
    fun removeCircle(marker: CircleOverlay) {
        circles.remove(marker)
    }

    fun removeMarker(marker: IconOverlay) {
        markers.remove(marker)
    }

    fun removeMultiPolygon(multiPolygon: MultiPolygonOverlay) {
        multiPolygons.remove(multiPolygon)
    }

    fun removePolygon(polygon: PolygonOverlay) {
        polygons.remove(polygon)
    }

    fun removePolyline(polyline: PolylineOverlay) {
        polylines.remove(polyline)
    }

    /**
     * Drops the tracking entries first and then removes the image, layer and source from the
     * style. The layer goes before its source so the source is no longer in use. Only the first
     * entry with this layer id is dropped. Style removal is tried even if the id was not tracked.
     */
    internal fun removeSourceLayer(sourceId: String, layerId: String, imageId: String?, removeImage: Boolean = true) {
        sourceIds.remove(sourceId)
        val removeIndex = layerEntries.indexOfFirst { it.second == layerId }
        if (removeIndex >= 0) {
            val mutable = layerEntries.toMutableList()
            mutable.removeAt(removeIndex)
            layerEntries = mutable
        }

        // When removeImage is false the image stays in the style, for example so other layers can
        // keep using it.
        imageId?.also {
            if (removeImage) {
                imageIds.remove(it)
                style.safeRemoveImage(it)
            }
        }
        style.safeRemoveLayer(layerId)
        style.safeRemoveSource(sourceId)
    }

    override fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds?) {
        mapboxMap.setLatLngBoundsForCameraTarget(bounds?.toLatLngBounds())
    }

    /**
     * Only zoom and scroll are toggled; rotation stays off as set in init.
     */
    override fun setMapTouchEnabled(enabled: Boolean) {
        mapboxMap.uiSettings.apply {
            isZoomGesturesEnabled = enabled
            isScrollGesturesEnabled = enabled
        }
    }

    @SuppressLint("MissingPermission")
    override fun setMyLocationButtonEnabled(context: Context, enabled: Boolean) {
        // Without location permission the call changes nothing, whether enabling or disabling.
        if (PermissionsManager.areLocationPermissionsGranted(context)) {
            if (enabled) {
                val customLocationComponentOptions = LocationComponentOptions.builder(context)
                    .elevation(0f)
                    .accuracyAlpha(0.4f)
                    .accuracyColor(Color.parseColor("#c6dafb"))
                    .build()
                // The accuracy circle uses a light fill at 0.4 alpha and zero elevation.
                mapboxMap.locationComponent.activateLocationComponent(
                    LocationComponentActivationOptions.builder(context, style)
                        .locationComponentOptions(customLocationComponentOptions)
                        .build()
                )
            }
            // Disabling only turns the component off; it stays activated.
            mapboxMap.locationComponent.isLocationComponentEnabled = enabled
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The padding is stored on the camera controller as well as applied to the map right away,
        // so both use the same values.
        camera.padding = Padding(left, top, right, bottom)
        mapboxMap.moveCamera(
            CameraUpdateFactory.paddingTo(
                left.toDouble(),
                top.toDouble(),
                right.toDouble(),
                bottom.toDouble()
            )
        )
    }
}
