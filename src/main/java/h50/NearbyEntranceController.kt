/*
 * Shows entrance markers and a highlighted venue outline on the home map from nearby data, and
 * publishes the entrance list, the chosen entrance index and the title of an entrance near the
 * camera target. nearbyReceived is the entry point: it first updates selection and camera
 * sticking, then, only when venue geometry changes, diffs the markers, redraws the highlight and
 * publishes the entrances. onCreate wires map touch, move-start and attachment-click events, and a
 * marker click selects its entrance, sends feedback and pans the camera. The isSticking flag is
 * shared state: map touches set it, selectEntrance clears it so incoming suggestions stop
 * overriding the user's pick. onDestroy removes markers and overlays and resets the cached state.
 */
package h50

import android.graphics.Bitmap
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.res.ColorRes
import app.res.R
import analytics.clickOriginSuggested
import androidx.core.content.ContextCompat
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng
import feedback.FeedbackViewModel
import app.ui.widgets.getDp
import analytics.log
import app.nearby.core.NearbyComponent
import app.mapper.toCoordinates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.features.FeatureFlags
import map.createBitmapFromVector
import androidx.compose.runtime.mutableStateOf
import marker.EntranceMarker
import marker.EntranceMarker.Companion.asAnimatedMarker
import marker.EntranceMarker.Companion.attach
import marker.EntranceMarker.Companion.detach
import app.nearby.api.AbstractNearbyViewModel.NearbyViewState
import nearby.repository.NearbyEntrance
import nearby.repository.NearbyVenue
import app.map3.AbstractMapController
import app.map3.CameraUpdate
import app.map3.HexColor
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.mapobject.DelegatingOverlay
import app.mapobject.IconOverlay
import app.mapobject.MultiPolygonOverlay
import app.mapobject.PolylineOverlay
import app.util3.distanceTo
import taxi.tap30.api.SuggestionFeedback
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState

/**
 * The fragment supplies the context, the view lifecycle owner for observers and the shared view
 * models, so onCreate has to run while the fragment's view exists.
 */
class NearbyEntranceController(
    private val fragment: Fragment
) : NearbyComponent() {


    /*
     * LOG SPEC:
     *
     * click on suggestion marker
     */

    private var selectedLatLng: LatLng? = null

    /**
     * Last state whose venue geometry was fully processed; nearbyReceived compares against it to
     * skip redrawing, and markerClicked looks up entrance indexes in it.
     */
    private var lastNearbyData: NearbyViewState? = null

    /**
     * This class only ever sets the flag to true, on a map move start while entrances are shown.
     */
    var isAnimatingToNewPoint = false

    private var polygonOverlay: MultiPolygonOverlay? = null
    private var polylineOverlay: PolylineOverlay? = null
    private var highlightPolygon: List<LatLng>? = null
    /**
     * Index into the current entrance list; it can become -1 when the suggested entrance is
     * missing from the venue's list.
     */
    val selectedEntranceIndex = mutableStateOf<Int?>(null)
    /**
     * While true, an incoming selected entrance moves the camera and replaces the index; a user
     * pick through selectEntrance turns it off until the next map touch or a venue-less update.
     */
    private var isSticking = true
    private val homeMapViewModel by lazy(LazyThreadSafetyMode.NONE) { fragment.getSharedViewModel<HomeMapState>() }
    private var entranceSuggestionState: StateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Each shown marker paired with its entrance, so markers can be diffed by entrance id and a
     * clicked overlay traced back to its entrance.
     */
    private val markerEntrances = mutableListOf<Pair<EntranceMarker, NearbyEntrance>>()
    private val entrances = MutableStateFlow<List<NearbyEntrance>>(emptyList())
    val entrancesFlow: MutableStateFlow<List<NearbyEntrance>> = entrances
    /**
     * Emits true whenever at least one entrance is published.
     */
    val nearByFlow: Flow<Boolean>
        get() = entrances.map { it.isNotEmpty() }

    /**
     * Title of the first marker entrance within 30 of the camera target, or null when none is that
     * close.
     */
    private val entranceTitle = MutableStateFlow<String?>(null)

    fun nearbyFlow(): Flow<String?> = entranceTitle


    private fun isNewEntrance(entrance: NearbyEntrance) =
        selectedLatLng != entrance.location.toCoordinates().toLatLng()

    private fun clearSelection() {
        selectedLatLng = null
    }

    // Map
    private val feedbackViewModel by lazy(LazyThreadSafetyMode.NONE) { fragment.getSharedViewModel<FeedbackViewModel>() }
    private val pinBitmap by lazy {
        createBitmapFromVector(fragment.requireContext(), R.drawable.ic_pin_entrance)
    }
    /**
     * Every title maps to the same pin bitmap; the cache keeps one entry per distinct title.
     */
    private val bitmapCache = mutableMapOf<String, Bitmap>()
    private fun markerBitmap(title: String) =
        bitmapCache.getOrPut(title) { defaultBitmap() }

    private fun defaultBitmap() = pinBitmap

    /**
     * Clearing highlightPolygon lets the next drawHighlight redraw even an identical polygon; each
     * overlay field is read, set to null, and the old overlay is detached only if it existed.
     */
    private fun detachOverlays(map: AbstractMapController) {
        highlightPolygon = null
        polygonOverlay.also { polygonOverlay = null }?.let { map.detach(it) }
        polylineOverlay.also { polylineOverlay = null }?.let { map.detach(it) }
    }

    private fun moveCameraTo(entrance: NearbyEntrance) {
        homeMapViewModel.applyOnMap {
            camera.animate(
                CameraUpdate.newLatLngZoom(
                    entrance.location.toCoordinates().toLatLng(),
                    15f,
                )
            )
        }
    }

    /**
     * Compares against the last stuck location, so repeated updates carrying the same entrance do
     * not animate the camera again.
     */
    private fun stickToEntrance(entrance: NearbyEntrance) {
        if (!isNewEntrance(entrance)) return
        val latLng = entrance.location.toCoordinates().toLatLng()

        selectedLatLng = latLng
        moveCameraTo(entrance)
    }

    private fun Int.toColor(): HexColor {
        // Formats the themed color int as uppercase hex, for example opaque red 0xFFFF0000 becomes
        // "#FFFF0000"; %08X pads to eight digits, so an alpha below 0x10 keeps its leading zeros.
        return HexColor(String.format("#%08X", Color.argb(Color.alpha(this), Color.red(this), Color.green(this), Color.blue(this)).toUInt().toLong()))
    }

    /**
     * Diffs by entrance id: with markers for A and B and a new list of B and C, A is detached, C
     * is created and attached, and B is left untouched.
     */
    private fun showEntranceMarkers(entrances: List<NearbyEntrance>) {
        // clear old entrances
        if (!FeatureFlags.entrance.enabled) return
        homeMapViewModel.applyOnMap {
            val toBeAddedEntrances = entrances.filter { newEntrance ->
                markerEntrances.none { it.second.id == newEntrance.id }
            }
            // Both diff lists are computed before markerEntrances is changed, so additions are not
            // counted as removals.
            val toBeRemovedEntrances = markerEntrances.filter { existingMarker ->
                entrances.map { it.id }.contains(existingMarker.second.id) == false
            }
            markerEntrances.removeAll(toBeRemovedEntrances)
            toBeRemovedEntrances.forEach { it.first.detach(this) }
            val newEntrances = toBeAddedEntrances.map { entrance ->
                val icon = IconOverlay(
                    icon = markerBitmap(entrance.title),
                    markers = arrayOf(entrance.location.toCoordinates().toLatLng())
                ).apply {
                    anchor = Anchor.ANCHOR_CENTER
                    // Drawn above the highlight overlays, which use zIndex 2.
                    zIndex = 5f
                }
                icon.asAnimatedMarker(entrance.title) to entrance
            }
            markerEntrances.addAll(newEntrances)
            newEntrances.forEach { it.first.attach(this) }
        }
    }

    /**
     * A null venue or disabled feature removes the highlight; otherwise the outline is rebuilt
     * only for a new, non-empty polygon.
     */
    private fun drawHighlight(venue: NearbyVenue?) {
        if (venue == null || !FeatureFlags.entrance.enabled) {
            homeMapViewModel.applyOnMap { detachOverlays(this) }
            return
        }
        val polygon = venue.polygon()
        // An empty polygon keeps whatever highlight is already shown.
        if (polygon.isEmpty() || polygon == highlightPolygon) return
        homeMapViewModel.applyOnMap {
            detachOverlays(this)
            highlightPolygon = polygon

            polygonOverlay = MultiPolygonOverlay(
                Pair(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        ColorRes.mapHighlightColor
                    ).toColor(),
                    listOf(polygon)
                )
            ).apply {
                zIndex = 2f
            }
            polylineOverlay = PolylineOverlay(initialLineWidth = getDp(2.5f)).apply {
                this.nodes = polygon
                this.color =
                    ContextCompat.getColor(fragment.requireContext(), ColorRes.mapHighlightBorderColor)
                zIndex = 2f
            }

            attach(polygonOverlay!!)
            attach(polylineOverlay!!)
            // The nearby title is only recomputed here, when a new highlight is drawn.
            updateEntranceTitle()
        }
    }

    private fun updateEntranceTitle() {
        val matchedEntranceIndex = markerEntrances.firstOrNull { (_, nearbyEntrance) ->
            homeMapViewModel.currentPosition().target.distanceTo(nearbyEntrance.location.toCoordinates().toLatLng()) < 30f
        }
        entranceTitle.value = matchedEntranceIndex?.second?.title
    }

    private fun sendFeedback(entrance: NearbyEntrance) {
        // An entrance without an id sends no feedback.
        val id = entrance.id ?: return
        feedbackViewModel.feedbackOccurs(
            SuggestionFeedback(
                id,
                SuggestionFeedback.UserFeedback.YES,
                SuggestionFeedback.FeedbackType.ENTRANCE_SUGGESTION
            )
        )
    }

    override fun nearbyReceived(nearbyData: NearbyViewState) {
        if (!FeatureFlags.entrance.enabled) return
        // A venue-less update resets the selection and re-enables sticking, so the next venue's
        // suggestion is followed.
        if (nearbyData.venue == null) {
            clearSelection()
            selectedEntranceIndex.value = null
            isSticking = true
        }
        nearbyData.venue?.selectedEntrance?.let {
            // Once the user has picked an entrance and not touched the map since, the suggested
            // entrance is ignored.
            if (!isSticking && selectedEntranceIndex.value != null) {
                return@let
            }

            stickToEntrance(it)
            println("select item sticking to ${nearbyData.venue?.getSelectedEntranceIndex()}")
            nearbyData.venue?.getSelectedEntranceIndex()?.let { index ->
                selectedEntranceIndex.value = index
            }
        }

        // Equal geometry, including both null, means markers, highlight and list are already
        // current.
        if (lastNearbyData?.venue?.geometry == nearbyData.venue?.geometry) {
            return
        }

        val bestCandidate = nearbyData.venue?.selectedEntrance
        val allEntrances = nearbyData.venue?.entrances
        // Stored only after a geometry change, which keeps the comparison above tied to what is
        // actually drawn.
        lastNearbyData = nearbyData

        if (allEntrances == null) {
            entrances.value = emptyList()
            selectedEntranceIndex.value = null
        }

        allEntrances?.apply {
            // indexOf yields -1 when the suggestion is null or not in the list.
            selectedEntranceIndex.value = this.indexOf(bestCandidate)
        }

        // Markers and the highlight are drawn before the entrance list is published to collectors.
        showEntranceMarkers(allEntrances ?: emptyList())
        drawHighlight(nearbyData.venue)
        entrances.value = allEntrances ?: emptyList()
    }

    override fun onCreate() {
        super.onCreate()
        // Any map touch re-enables sticking to suggested entrances.
        homeMapViewModel.mapTouchEvents.observe(fragment.viewLifecycleOwner) {
            isSticking = true
        }
        homeMapViewModel.mapMoveStarted.observe(fragment.viewLifecycleOwner) {
            if (entrances.value.isNotEmpty()) {
                isAnimatingToNewPoint = true
            }
        }
        homeMapViewModel.onAttachmentClicked.observe(fragment.viewLifecycleOwner) {
            markerClicked(it)
        }
    }

    private fun markerClicked(overlay: DelegatingOverlay<*>) {
        // Matches the clicked overlay against each marker's overlay by equality; clicks on other
        // overlays do nothing.
        markerEntrances.firstOrNull { it.first.marker() == overlay }
            ?.also { (entrancesMarker, entrances) ->
                sendFeedback(entrances)

                val entranceIndex = lastNearbyData
                    ?.venue
                    ?.entrances
                    ?.indexOfFirst { it.id == entrances.id }
                    ?.takeIf { it >= 0 }
                if (entranceIndex != null)
                    selectedEntranceIndex.value = entranceIndex
                log(clickOriginSuggested)
                homeMapViewModel.applyOnMap {
                    camera.animate(
                        CameraUpdate.newLatLng(entrances.location.toCoordinates().toLatLng()),
                        durationMs = 200
                    )
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The diff against an empty list detaches every marker, but only while the feature flag is
        // on.
        showEntranceMarkers(emptyList())
        isSticking = true
        entrances.value = emptyList()
        selectedLatLng = null

        homeMapViewModel.applyOnMap { detachOverlays(this) }
        lastNearbyData = null
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Repeating the current non-null index does nothing; the index must be within entrances.value
     * or the lookup below throws.
     */
    fun selectEntrance(index: Int) {
        if (index == selectedEntranceIndex.value && selectedEntranceIndex.value != null) {
            return
        }
        isSticking = false
        selectedEntranceIndex.value = index
        moveCameraTo(entrances.value[index])
    }

    fun setEnableController(entranceSuggestion: Flow<Boolean>) {
        fragment.lifecycleScope.launch {
            // stateIn suspends in the fragment's lifecycle scope until the flow's first value
            // arrives, and only then replaces the field.
            entranceSuggestionState = entranceSuggestion.stateIn(this)
        }
    }

}
