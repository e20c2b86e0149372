/*
 * Adapts a GoogleMap to the AbstractMapController contract. Construction configures the map, adds
 * a PersianGulfFixView to the overlay and routes the GoogleMap camera, click, marker-click and
 * circle-click callbacks into private notify methods. Those methods pass each event on to the
 * listener lists inherited from the base class. Five maps pair each app-side overlay with the
 * Google-backed object that draws it: the add methods fill them, the remove methods drop entries,
 * and the marker and circle click handlers search them to find which overlay to report. The camera
 * mode chosen when a move starts is kept and passed to every later camera event until the next
 * move starts.
 */
package app.gmap

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle as GoogleCircle
import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.google.android.gms.maps.model.Marker as GoogleMarker
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.zalrerex.cartographer.CartographerOverlayView
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import com.zalrerex.cartographer.Mode
import com.zalrerex.cartographer.gms.PersianGulfFixView
import app.map3.AbstractMapController
import app.map3.CameraController
import app.map3.MapParams
import app.map3.ProjectionHandler
import app.map.overlay.CircleOverlay as GoogleCircleOverlay
import app.map.overlay.MarkerOverlay
import app.map.overlay.GoogleMultiPolygonOverlay
import app.map.overlay.GooglePolygonOverlay
import app.map.overlay.PolylineOverlay as GooglePolylineOverlay
import app.mapobject.DelegatingOverlay
import app.mapobject.CircleOverlay
import app.mapobject.Circle
import app.mapobject.Marker
import app.mapobject.IconOverlay
import app.mapobject.MultiPolygon2 as MultiPolygon
import app.mapobject.MultiPolygonOverlay
import app.mapobject.Polygon2 as Polygon
import app.mapobject.PolygonOverlay
import app.mapobject.Polyline
import app.mapobject.PolylineOverlay

class GoogleMapDelegate(
  val googleMap: GoogleMap,
  override val overlayView: CartographerOverlayView,
  params: MapParams = MapParams()
) : AbstractMapController(params) {

  override val projectionHandler: ProjectionHandler = GoogleProjection(googleMap)
  override val camera: CameraController = GoogleCameraController(googleMap)

  /**
   * Each registry is keyed by the app-side overlay. Adding the same key again replaces its Google
   * object, and removing a key that is absent does nothing.
   */
  private val markers = mutableMapOf<IconOverlay, MarkerOverlay>()
  private val polylines = mutableMapOf<PolylineOverlay, GooglePolylineOverlay>()
  private val polygons = mutableMapOf<PolygonOverlay, GooglePolygonOverlay>()
  private val multiPolygons = mutableMapOf<MultiPolygonOverlay, GoogleMultiPolygonOverlay>()
  private val circles = mutableMapOf<CircleOverlay, GoogleCircleOverlay>()

  init {
    // Added as the overlay's only child here, so it sits at index 0, which notifyCameraMoved
    // relies on when it fetches the view by position.
    overlayView.addView(PersianGulfFixView(overlayView.context))
    registerMapListeners(googleMap)
  }

  /**
   * Runs the action at once and synchronously, because the GoogleMap already exists when this
   * object is built.
   */
  override fun onGoogleMap(action: (GoogleMap) -> Unit) {
    action(googleMap)
  }

  override fun onMapBox(action: (MapboxMap) -> Unit) {
    // just ignore in google map
  }

  private fun registerMapListeners(map: GoogleMap) {
    // Compass and rotate gestures are turned off here once; setMapTouchEnabled later toggles only
    // zoom and scroll, so rotation stays off.
    map.setMaxZoomPreference(19f)
    map.uiSettings.isCompassEnabled = false
    map.uiSettings.isRotateGesturesEnabled = false
    // Applied once at construction with the controller's params; later changes go through
    // isTrafficEnabled and setMyLocationButtonEnabled.
    applyParams(params)
    map.apply {
      // it is the GoogleMap move reason code, which notifyCameraMoveStarted turns into a Mode.
      setOnCameraMoveStartedListener { notifyCameraMoveStarted(it) }
      setOnCameraIdleListener { notifyCameraIdle() }
      setOnCameraMoveListener { notifyCameraMoved() }
      setOnCameraMoveCanceledListener { notifyCameraMoveCancelled() }
      setOnMapClickListener { notifyMapClick(it) }
      setOnMapLongClickListener { notifyMapLongClick(it) }
      setOnMarkerClickListener { notifyMarkerClick(it) }
      setOnCircleClickListener { notifyCircleClick(it) }
    }
  }

  @SuppressLint("MissingPermission")
  private fun applyParams(params: MapParams) {
    googleMap.run {
      isBuildingsEnabled = false
      isIndoorEnabled = false
      isTrafficEnabled = params.trafficEnabled
      // Enabling the my-location layer throws a SecurityException when location permission is
      // missing; any Throwable is caught, so construction still completes and the layer keeps its
      // previous state.
      try {
        isMyLocationEnabled = params.myLocationButtonEnabled
      } catch (ignore: Throwable) {
      }
    }
  }

  // region cameraListeners

  private var cameraMode = Mode.API

  private fun notifyCameraMoveCancelled() {
    onCameraMoveCancelledListeners.forEach { it.invoke(cameraMode) }
  }

  private fun notifyCameraMoveStarted(reason: Int) {
    // Example: a user pan arrives as REASON_GESTURE, so cameraMode becomes API_GESTURE, and that
    // same value goes to the moved, idle and cancelled listeners until the next move starts.
    // Unknown reason codes fall back to API.
    cameraMode = when (reason) {
      GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> Mode.API_GESTURE
      GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> Mode.API
      GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> Mode.DEVELOPER
      else -> Mode.API
    }
    onCameraMoveStartedListeners.forEach { it.invoke(cameraMode) }
  }

  private fun notifyCameraIdle() {
    onCameraIdleListeners.forEach { it.invoke(cameraMode) }
  }

  private fun notifyCameraMoved() {
    // The safe cast means that if child 0 is not a PersianGulfFixView, the view update is skipped
    // and only the listeners run.
    val persianGulfFixView = overlayView.getChildAt(0) as? PersianGulfFixView
    // The fixed geographic points are projected to screen pixels again on every camera move, so
    // the drawn shape follows panning and zooming. The view receives two point lists, two colors
    // and a float.
    persianGulfFixView?.setupPoints(
        listOf(
            projectionHandler.toScreenLocation(LatLng(28.391750, 50.660783)),
            projectionHandler.toScreenLocation(LatLng(27.806154, 51.376834)),
            projectionHandler.toScreenLocation(LatLng(26.431785, 53.440724)),
            projectionHandler.toScreenLocation(LatLng(25.703355, 52.449119)),
            projectionHandler.toScreenLocation(LatLng(26.781164, 50.626175)),
            projectionHandler.toScreenLocation(LatLng(27.681893, 49.805823))
        ),
        listOf(
            projectionHandler.toScreenLocation(LatLng(27.139633, 51.206693)),
            projectionHandler.toScreenLocation(LatLng(27.153258, 51.377094)),
            projectionHandler.toScreenLocation(LatLng(27.039526, 51.389957)),
            projectionHandler.toScreenLocation(LatLng(27.0375, 51.200811))
        ),
        Color.parseColor("#addbff"),
        Color.parseColor("#5781c1"),
        24f
    )
    // The listeners are called only after the view has been updated for this move.
    onCameraMovedListeners.forEach { it.invoke(cameraMode) }
  }

  // endregion cameraListeners

  // region mapListeners

  private fun notifyMapClick(point: GoogleLatLng) {
    // The Google LatLng is converted to the library LatLng before any listener receives it.
    onClickListeners.forEach { it(point.toLatLng()) }
  }

  private fun notifyMapLongClick(point: GoogleLatLng) {
    onLongClickListeners.forEach { it(point.toLatLng()) }
  }

  // endregion mapListeners

  // region addAttachment

  fun addMarker(
    googleMapMarkerDelegate: IconOverlay,
    markerDelegate: MarkerOverlay
  ): Marker {
    // Returns the same markerDelegate that was stored, so the caller holds the Google-backed
    // instance under the Marker type.
    markers[googleMapMarkerDelegate] = markerDelegate
    return markerDelegate
  }

  fun removeMarker(marker: IconOverlay) {
    markers.remove(marker)
  }

  fun addPolyline(
    googleMapPolylineDelegate: PolylineOverlay,
    polylineDelegate: GooglePolylineOverlay
  ): Polyline {
    polylines[googleMapPolylineDelegate] = polylineDelegate
    return polylineDelegate
  }

  fun removePolyline(polyline: PolylineOverlay) {
    polylines.remove(polyline)
  }

  fun addPolygon(
    googleMapPolygonDelegate: PolygonOverlay,
    polygonDelegate: GooglePolygonOverlay
  ): Polygon {
    polygons[googleMapPolygonDelegate] = polygonDelegate
    return polygonDelegate
  }

  fun removePolygon(polygon: PolygonOverlay) {
    polygons.remove(polygon)
  }

  fun addMultiPolygon(
    googleMapPolygonDelegate: MultiPolygonOverlay,
    polygonDelegate: GoogleMultiPolygonOverlay
  ): MultiPolygon {
    // Stores the pair the same way as the other add methods and returns polygonDelegate.
    return polygonDelegate.also { multiPolygons[googleMapPolygonDelegate] = polygonDelegate }
  }

  fun removeMultiPolygon(polygon: MultiPolygonOverlay) {
    multiPolygons.remove(polygon)
  }

  fun addCircle(
    googleMapCircle: CircleOverlay,
    markerDelegate: GoogleCircleOverlay
  ): Circle {
    circles[googleMapCircle] = markerDelegate
    return markerDelegate
  }

  fun removeCircle(marker: CircleOverlay) {
    circles.remove(marker)
  }

  // endregion addAttachment

  // region delegateListeners

  private fun notifyMarkerClick(marker: GoogleMarker): Boolean {
    // Scans every registered overlay and each Google marker it added. An overlay is reported once
    // for each of its markers equal to the tapped one, and nothing is reported when there is no
    // match.
    markers.forEach { markerEntry ->
      markerEntry.value.addedMarkers.forEach { if (it == marker) notifyAttachmentClicked(markerEntry.key) }
    }
    // Returning true tells GoogleMap the click is consumed, so its default handling (centering the
    // camera and showing an info window) does not run, even when no overlay matched.
    return true
  }

  private fun notifyCircleClick(circle: GoogleCircle) {
    // Only the CircleOverlay whose drawn circle was tapped is reported as clicked.
    circles.forEach { circleEntry ->
      if (circleEntry.value.circle == circle) notifyAttachmentClicked(circleEntry.key)
    }
  }

  /**
   * Receives the registry key, so listeners get the app-side overlay rather than the Google
   * object.
   */
  private fun notifyAttachmentClicked(attachment: DelegatingOverlay<*>) {
    onAttachmentClickedListeners.forEach { it(attachment) }
  }

  // endregion delegateListeners

  // region mapProxy

  override fun setMapTouchEnabled(enabled: Boolean) {
    // Only zoom and scroll gestures are switched; rotation stays disabled from construction, and
    // tilt is left as it is.
    googleMap.uiSettings.apply {
      isZoomGesturesEnabled = enabled
      isScrollGesturesEnabled = enabled
    }
  }

  @SuppressLint("MissingPermission")
  override fun setMyLocationButtonEnabled(
    context: Context,
    enabled: Boolean
  ) {
    // Uses the same permission guard as applyParams: if the setter throws, the error is swallowed
    // and the layer keeps its current state.
    try {
      googleMap.isMyLocationEnabled = enabled
    } catch (ignore: Throwable) {

    }
  }

  override fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds?) {
    // A null bounds is passed through as null, which removes any camera-target restriction on the
    // GoogleMap.
    googleMap.setLatLngBoundsForCameraTarget(bounds?.let { it.toLatLngBounds() })
  }

  override fun setPadding(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    googleMap.setPadding(left, top, right, bottom)
  }

  /**
   * Reads the live map flag, so it reflects the last enable call that did not throw.
   */
  override val isMyLocationButtonEnabled: Boolean
    get() = googleMap.isMyLocationEnabled

  override var isTrafficEnabled: Boolean
    get() = googleMap.isTrafficEnabled
    set(enabled) {
      googleMap.isTrafficEnabled = enabled
    }

  override fun clearAll() {
    // Removes everything drawn on the GoogleMap; this call does not empty the five registries in
    // this class.
    googleMap.clear()
  }

  // endregion mapProxy
}
