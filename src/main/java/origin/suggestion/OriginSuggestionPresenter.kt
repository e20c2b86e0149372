/*
 * Shows the suggested pickup origin and any additional suggested origins as centred icon overlays
 * on the home map while the map is in origin-selection mode, and snaps the camera onto them.
 * create switches between show and hide as the map mode changes. show subscribes to suggestion
 * updates, overlay clicks, gesture-caused idle events and map moves, and hide removes those
 * observers. Each suggestion replaces the old overlays and then runs mapMovementUpdated, which
 * picks the marker under the camera target, publishes the matching hint and recomputes visibility.
 * selectedMarker blocks further snapping until the current location drifts releaseDistance away
 * from it.
 */
package origin.suggestion

import analytics.log
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import app.map3.CameraAnimationCallback
import app.map3.CameraUpdate.Companion as CameraUpdateFactory
import app.mapobject.DelegatingOverlay
import app.mapobject.IconOverlay
import app.res.AnalyticsEvents
import app.res.R
import app.util3.distanceTo
import com.zalrerex.cartographer.Mode
import taxi.tap30.OldOriginSuggestion
import taxi.tap30.core.ui.view.MapPinView
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.map.HomeMapState

class OriginSuggestionPresenter(
  private val yourLocationHint: String,
  private val otherLocationHint: String,
  private val yourLocationIcon: Bitmap,
  private val otherLocationIcon: Bitmap,
  private val mapState: HomeMapState,
  private val viewModel: HomeViewModel
) {

  private var onMapMoved: Observer<OldOriginSuggestion?>? = null
  private var attachmentObserver: Observer<DelegatingOverlay<*>>? = null

  var originMarker: IconOverlay? = null
  private val onSuggestion: MutableList<IconOverlay> = mutableListOf()

  /**
   * Snap radius for the own origin marker in handleGesture, wider than otherMarkerRadius, and
   * compared with distanceTo in the same units.
   */
  private val onAttachmentClicked = 160
  /**
   * A marker closer than this to the camera target becomes highlightedMarker in
   * mapMovementUpdated.
   */
  private val movementThreshold = 30
  private val minZoom = 14.5F
  private val otherMarkerRadius = 70
  /**
   * Once the current location is this far or farther from selectedMarker, the selection is dropped
   * so snapping can happen again.
   */
  private val releaseDistance = 190
  var magnetEnabled: Boolean = true

  var highlightedMarker: IconOverlay? = null

  var selectedMarker: IconOverlay? = null

  private val hintState = MutableLiveData<MapPinView.HintState>(MapPinView.HintState.HiddenHint)
  public val hintLiveData = hintState.distinctUntilChanged()

  private var originCentered = false

  var active = false

  private val gestureObserver = Observer<com.zalrerex.cartographer.Mode> { handleGesture() }

  /**
   * Runs after each gesture-caused idle event. The own origin marker wins within 160 of the
   * current location, otherwise the first additional marker within 70 is used. The snap happens
   * only when nothing is selected and zoom is at least 14.5. Otherwise the selection may be
   * released: a selected marker 200 away is cleared (200 >= 190), while one 100 away stays and
   * keeps blocking snaps.
   */
  private fun handleGesture() {
    if (!magnetEnabled) return
    val current = mapState.currentLocation()
    val myLoc = originMarker
      ?.markers
      ?.firstOrNull { it.distanceTo(current) <= onAttachmentClicked }
      ?.let { originMarker }

    val otherMarker = myLoc ?: onSuggestion.firstOrNull { other ->
      other.markers.any {
        val distance = it.distanceTo(current)
        distance <= otherMarkerRadius
      }
    }
    if (otherMarker != null && selectedMarker == null && mapState.currentPosition().zoom >= minZoom) {
      moveToMarker(otherMarker)
    } else {
      // With no selection, distance falls back to Float.MAX_VALUE, so the branch below just
      // re-assigns null.
      val distance = selectedMarker?.markers?.first()?.let {
        it.distanceTo(current)
      } ?: Float.MAX_VALUE
      if (distance >= releaseDistance) {
        selectedMarker = null
      }
    }
  }

  private val mapMovedObserver = Observer<com.zalrerex.cartographer.Mode> { handleMapMoved() }
  private fun handleMapMoved() {
    mapMovementUpdated()
  }

  /**
   * Built lazily once so show and hide register and remove gestureObserver on the same instance.
   */
  private val gestureLiveData: LiveData<Mode> by lazy {
    val mapIdled = mapState.mapIdled
    MediatorLiveData<Mode>().also { mediator ->
      // only idle events caused by gestures are passed on
      mediator.addSource(mapIdled) {
        if (it == Mode.API_GESTURE) {
          mediator.value = it
        }
      }
    }
  }

  /**
   * Clears the previous overlays first so repeated suggestions replace the markers instead of
   * stacking them.
   */
  private fun handleSuggestion(suggestion: OldOriginSuggestion) {

    clear()

    suggestion.suggestedOrigin?.let { coords ->
      val newMarker = IconOverlay(yourLocationIcon, arrayOf(coords.toLatLng()))
      newMarker.anchor =
        com.zalrerex.cartographer.Anchor.ANCHOR_CENTER
      mapState.applyOnMap {
        originMarker = newMarker
        attach(newMarker)
        // originCentered makes this camera move happen at most once per presenter; later
        // suggestions only attach markers.
        if (!originCentered) {
          moveToMarker(newMarker)
          originCentered = true
        }
      }
    }

    suggestion.additionalSuggestedOrigins?.let { coordsList ->
      coordsList.map { marker ->
        IconOverlay(
          otherLocationIcon, arrayOf(
            marker.toLatLng()
          )
        ).apply {
          anchor =
            com.zalrerex.cartographer.Anchor.ANCHOR_CENTER
        }
      }.also { newMarkers ->
        onSuggestion.addAll(newMarkers)
        mapState.applyOnMap {
          for (loc in newMarkers) {
            attach(loc)
          }
        }
      }
    }
    // Recomputes the highlight, hint and visibility against the newly added markers.
    mapMovementUpdated()
  }

  /**
   * Non-IconOverlay clicks are ignored. The origin marker logs an analytics event, and additional
   * markers are looked up in onSuggestion. The camera animates over 600 with zoom of at least 14,
   * so zoom 12 becomes 14 while zoom 16 stays 16. Map touch is disabled until the animation
   * finishes or is cancelled.
   */
  private fun handleAttachmentClicked(attachment: DelegatingOverlay<*>) {
    if (attachment !is IconOverlay) return

    selectedMarker = attachment
    var latlng =
      if (originMarker != attachment)
        onSuggestion.find { it == attachment }?.markers?.firstOrNull()
      else {
        attachment.markers.first().also {
          log(AnalyticsEvents.pickupSuggestionMarkerClickedEvent)
        }
      }

    latlng?.let {
      mapState.applyOnMap {
        setMapTouchEnabled(false)
        camera.animate(
          CameraUpdateFactory.newLatLngZoom(
            it,
            cameraPosition.zoom.coerceAtLeast(14.0F)
          ), 600,
          object : CameraAnimationCallback {
            override fun onFinish() {
              setMapTouchEnabled(true)
            }

            override fun onCancel() {
              setMapTouchEnabled(true)
            }
          }
        )
      }
    }
  }

  /**
   * Detaches every overlay this presenter added and resets originMarker, so a later suggestion
   * starts from an empty map.
   */
  public fun clear() {
    mapState.applyOnMap {
      for (loc in onSuggestion.toList()) {
        detach(loc)
      }
      onSuggestion.clear()
    }

    originMarker?.let {
      mapState.applyOnMap {
        detach(it)
      }
      originMarker = null
    }
  }

  /**
   * Call once per lifecycle owner. Observers registered here follow that owner, and show/hide then
   * run on each map mode change.
   */
  fun create(lifecycleOwner: LifecycleOwner, isRestored: Boolean, originSuggestionMagnetEnabled: LiveData<Boolean>) {

    if (!isRestored) {
      // the camera is not moved to the first suggested origin
      originCentered = true
    }
    originSuggestionMagnetEnabled.observe(lifecycleOwner) {
      this.magnetEnabled = it
    }

    mapState.observe(lifecycleOwner) {
      when (it) {
        HomeMapState.MapMode.SelectOrigin -> show(lifecycleOwner)
        else -> hide()
      }
    }

  }

  /**
   * Every marker is hidden below zoom 14.5, while inactive, or whenever any marker is highlighted.
   * For example, at zoom 15 with nothing highlighted all markers show, but moving the target onto
   * one hides them all. Additional markers also get alpha 1 or 0 to match.
   */
  public fun updateMarkerVisibility() {

    val visible = mapState.currentPosition().zoom >= minZoom &&
        highlightedMarker == null && active

    val mineVisible = visible && highlightedMarker != originMarker
    if (originMarker != null && originMarker?.visible != mineVisible) {
      originMarker?.visible = mineVisible
    }

    for (other in onSuggestion) {
      val vis = visible && highlightedMarker != other
      if (other.visible != vis) {
        other.visible = vis
      }
      other.alpha = if (other.visible) 1F else 0F
    }

    highlightedMarker?.visible = false
  }

  /**
   * Calls hide first so observers are never registered twice. Fresh observer instances are stored
   * so hide can later remove exactly these.
   */
  fun show(lifecycleOwner: LifecycleOwner) {
    hide()

    active = true
    onMapMoved =
      Observer<OldOriginSuggestion?> { mSuggestion -> mSuggestion?.let { handleSuggestion(it) } }
    attachmentObserver =
      Observer<DelegatingOverlay<*>> { handleAttachmentClicked(it) }

    viewModel.originSuggestionLiveData.observe(lifecycleOwner, onMapMoved!!)
    mapState.onAttachmentClicked.observe(lifecycleOwner, attachmentObserver!!)
    gestureLiveData.observe(lifecycleOwner, gestureObserver)

    mapState.onMapMoved.observe(lifecycleOwner, mapMovedObserver)

    // Runs after active becomes true so markers can appear immediately.
    updateMarkerVisibility()
  }

  /**
   * Only clears active and removes observers; overlays stay attached and keep their current
   * visibility until updateMarkerVisibility runs again.
   */
  fun hide() {
    active = false

    onMapMoved?.let {
      viewModel.originSuggestionLiveData.removeObserver(it)
    }
    gestureLiveData.removeObserver(gestureObserver)

    mapState.onMapMoved.removeObserver(mapMovedObserver)

    attachmentObserver?.let {
      mapState.onAttachmentClicked.removeObserver(it)
    }
  }

  /**
   * Sets selectedMarker before animating, so gestures during the 200 animation cannot trigger
   * another snap; zoom is left unchanged.
   */
  fun moveToMarker(marker: IconOverlay) {
    selectedMarker = marker
    mapState.applyOnMap {
      setMapTouchEnabled(false)
      camera.animate(
        CameraUpdateFactory.newLatLng(
          marker.markers.first()
        ), 200,
        object : CameraAnimationCallback {
          override fun onCancel() {
            setMapTouchEnabled(true)
          }

          override fun onFinish() {
            setMapTouchEnabled(true)
          }
        }
      )
    }
  }

  /**
   * Uses the camera target, not the current location, and prefers the own origin over additional
   * markers. Example: target 20 from the origin at zoom 15 shows the your-location hint, while at
   * zoom 14 the hint is hidden but the marker still counts as highlighted.
   */
  public fun mapMovementUpdated() {
    val position = mapState.currentPosition()
    val mineE =
      originMarker?.markers?.find { it.distanceTo(position.target) < movementThreshold }
        ?.let { originMarker }
    val otherE =
      onSuggestion.find {
        it.markers.find {
          it.distanceTo(position.target) < movementThreshold
        } != null
      }
    highlightedMarker = mineE ?: otherE

    if (mineE != null && position.zoom >= minZoom) {
      hintState.value =
        MapPinView.HintState.HintText(yourLocationHint, R.drawable.ic_origin_suggestion_mine_tooltip)
    } else if (otherE != null && position.zoom >= minZoom) {
      hintState.value =
        MapPinView.HintState.HintText(otherLocationHint, R.drawable.ic_origin_suggestion_others_tooltip)
    } else {
      hintState.value = MapPinView.HintState.HiddenHint
    }

    updateMarkerVisibility()
  }

  /**
   * Returns false when there is no origin marker. Otherwise it highlights and selects it and
   * animates to zoom 17 over 500, leaving map touch enabled.
   */
  public fun moveToMyOrigin(): Boolean {
    originMarker?.let { marker ->
      highlightedMarker = marker
      selectedMarker = marker
      mapState.applyOnMap {
        camera.animate(
          CameraUpdateFactory.newLatLngZoom(
            marker.markers.first(),
            17.0F
          ), 500
        )
      }
      return true
    }
    return false
  }
}
