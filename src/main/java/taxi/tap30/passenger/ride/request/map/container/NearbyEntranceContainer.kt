/*
 * Shows the entrance pins and the highlighted outline of a nearby venue on the map, driven by the
 * shared EntranceViewModel and MapStateController. On ON_START it starts collecting the enable
 * flag and the map-center flow and, once per view lifecycle owner, subscribes to venue updates,
 * attachment clicks and map moves. ON_STOP cancels those jobs and removes every marker and the
 * outline. Venue changes go through highlightVenuePolygon and updateEntrancesFromVenue, which edit
 * the map inside applyOnMap and end in refreshEntranceMarkers. That method applies the visibility
 * rules and publishes, through nearbyFlow, the title of an entrance within 20 of the camera
 * target.
 */
package taxi.tap30.passenger.ride.request.map.container

import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.base.feature.analytics.log
import app.base.feature.coordinates.toCoordinates
import app.base.feature.location.distanceTo
import app.base.feature.map.ui.R
import app.base.feature.map.ui.state.MapStateController
import app.base.feature.ride.suggestion.analytics.clickOriginSuggested
import app.base.feature.ride.suggestion.entrance.EntranceViewModel
import app.base.feature.ride.suggestion.entrance.marker.AnimatedMarker
import app.base.feature.ride.suggestion.entrance.pin.PinDrawable
import app.base.feature.ride.suggestion.entrance.visibility.updateVisibility
import app.base.feature.ride.suggestion.feedback.FeedbackController
import app.base.util.ui.getColorFromTheme
import app.base.util.ui.getDp
import cartography.map.Anchor
import cartography.map.CameraUpdateFactory
import cartography.map.MapColor
import cartography.map.attachment.MarkerOptions
import cartography.map.attachment.Polygon
import cartography.map.attachment.Polyline
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import taxi.tap30.api.SuggestionFeedback
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.ride.request.map.repository.NearbyEntrance
import taxi.tap30.passenger.ride.request.map.repository.NearbyVenue

class NearbyEntranceContainer(
    private val fragment: Fragment
) : LifecycleObserver {

    /**
     * Pairs each attached marker with the entrance it shows. updateEntrances diffs on the second
     * element, and the click handler finds the entrance by matching the first element's marker().
     */
    private val entranceMarkers = ArrayList<Pair<AnimatedMarker, NearbyEntrance>>()
    /**
     * Holds the latest venue's entrance list only to feed getNearByFlow. It is set in the view
     * model observer, not by updateEntrances, so clearing markers on stop leaves it unchanged.
     */
    private val entrances = MutableStateFlow<List<NearbyEntrance>>(emptyList())
    private val entranceViewModel by lazy(LazyThreadSafetyMode.NONE) { fragment.getSharedViewModel<EntranceViewModel>() }
    private val mapController by lazy(LazyThreadSafetyMode.NONE) { fragment.getSharedViewModel<MapStateController>() }
    /**
     * Stays null until the first map move, and filterNotNull keeps that initial null from reaching
     * the view model.
     */
    private val mapCenter = MutableStateFlow<LatLng?>(null)
    private val nearestEntranceTitle = MutableStateFlow<String?>(null)
    private val feedbackController by lazy(LazyThreadSafetyMode.NONE) { fragment.getSharedViewModel<FeedbackController>() }
    /**
     * Caches rendered pins by title, so entrances with equal titles share one bitmap that is drawn
     * once. The cache is never cleared.
     */
    private val pinBitmaps = mutableMapOf<String, Bitmap>()
    /**
     * Points of the outline currently drawn. highlightVenuePolygon compares against them to skip
     * redrawing an identical outline.
     */
    private var polygonPoints: List<LatLng>? = null
    private var polygon: Polygon? = null
    private var borderPolyline: Polyline? = null

    /**
     * Starts as a flow holding true, so markers count as enabled until setEnableController
     * installs its flow. The job started in created() collects whichever instance is assigned at
     * the moment it starts.
     */
    private var enableState: StateFlow<Boolean> = MutableStateFlow(true)
    private var enableJob: Job? = null
    private var mapCenterJob: Job? = null
    /**
     * Records the view lifecycle owner the observers were registered with, so restarting the same
     * view does not register them a second time.
     */
    private var observersOwner: LifecycleOwner? = null
    /**
     * Last venue from the view model. It is replayed when the same view restarts, because
     * stopped() removed its markers and outline.
     */
    private var lastVenue: NearbyVenue? = null

    /**
     * Emits true while the latest venue has at least one entrance. A null venue gives an empty
     * list and therefore false.
     */
    fun getNearByFlow() = entrances.map { it.isNotEmpty() }

    fun isEntranceEnabled(): Boolean = enableState.value

    fun setEnableController(entranceSuggestion: Flow<Boolean>) {
        fragment.lifecycleScope.launch {
            // stateIn(this) suspends until the source emits its first value, then shares it within
            // the fragment's lifecycleScope. Until then, enableState is still the default true
            // flow.
            enableState = entranceSuggestion.stateIn(this)
        }
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun created() {
        enableJob = fragment.lifecycleScope.launchWhenCreated {
            // A StateFlow replays its current value, so visibility is recomputed once at start and
            // again on every toggle.
            enableState.collect { refreshEntranceMarkers() }
        }
        mapCenterJob = fragment.lifecycleScope.launch {
            // collectLatest cancels a still-running mapMovedTo for an older center when a newer
            // one arrives.
            mapCenter.filterNotNull().collectLatest {
                entranceViewModel.mapMovedTo(it)
            }
        }
        // Same view after STOP then START: the observers are still active, so this only redraws
        // from lastVenue.
        if (observersOwner == fragment.viewLifecycleOwner) {
            highlightVenuePolygon(lastVenue)
            updateEntrancesFromVenue(lastVenue)
            return
        }
        observersOwner = fragment.viewLifecycleOwner
        // Order matters: store the venue, draw the outline, diff the markers, then publish the
        // entrance list.
        entranceViewModel.observe(fragment.viewLifecycleOwner) {
            lastVenue = it.venue
            highlightVenuePolygon(it.venue)
            updateEntrancesFromVenue(it.venue)
            entrances.value = it.venue?.entrances ?: emptyList()
        }
        // Only attachments that match an entrance marker react. They send feedback, log the click
        // and animate the camera onto that entrance over 200.
        mapController.onAttachmentClicked
            .observe(fragment.viewLifecycleOwner) { attachment ->
                entranceMarkers.firstOrNull { it.first.marker() == attachment }?.let { (_, entrance) ->
                    submitFeedback(entrance)
                    log(clickOriginSuggested)

                    mapController.applyOnMap {
                        camera.animate(
                            CameraUpdateFactory.newLatLng(
                                entrance.location.toCoordinates().toLatLng()
                            ),
                            200
                        )
                    }
                }
            }

        // Each map move pushes the current location into mapCenter and re-evaluates visibility and
        // the nearest title.
        mapController.onMapMoved.observe(fragment.viewLifecycleOwner) {
            setMapCenter(mapController.currentLocation())
            refreshEntranceMarkers()
        }
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun stopped() {
        enableJob?.cancel()
        mapCenterJob?.cancel()
        // With an empty target list, every current entrance falls into the remove set, so all
        // markers are detached. lastVenue and the bitmap cache are kept.
        updateEntrances(emptyList())
        clearHighlight()
    }

    /**
     * The outline and its border use the same 15f and 20 arguments as the markers. Only the
     * markers also take the enable flag.
     */
    private fun refreshEntranceMarkers() {
        polygon?.let {
            it.updateVisibility(
                mapController,
                15f,
                20
            )
        }
        borderPolyline?.let {
            it.updateVisibility(
                mapController,
                15f,
                20
            )
        }

        entranceMarkers.toList().map {
            it.first.marker().updateVisibility(
                mapController,
                15f,
                20,
                isEntranceEnabled()
            ) to it
        }

        // Takes the first entrance in list order that lies within 20 of the camera target, not
        // necessarily the closest one. For entrances at 15 and 5, the one added earlier wins. If
        // none is in range, the title becomes null.
        val nearestEntrance = entranceMarkers.firstOrNull {
            mapController.currentPosition().target.distanceTo(
                it.second.location.toCoordinates().toLatLng()
            ) < 20
        }
        nearestEntranceTitle.value = nearestEntrance?.second?.title
    }

    fun setMapCenter(latLng: LatLng) {
        mapCenter.value = latLng
    }

    /**
     * Diffs by entrance equality. For example, markers for [A, B] and new entrances [B, C] detach
     * A, attach C, and leave B's marker untouched.
     */
    fun updateEntrances(newEntrances: List<NearbyEntrance>) {
        mapController.applyOnMap {
            val currentList = entranceMarkers.map { it.second }
            val updatedEntrancesToRemove = currentList - newEntrances
            val updatedEntrancesToAdd = newEntrances - entranceMarkers.map { it.second }
            val markersToRemove = entranceMarkers.filter {
                updatedEntrancesToRemove.contains(it.second)
            }
            // The list is trimmed before detaching, so the click handler no longer matches the
            // removed markers.
            entranceMarkers.removeAll(markersToRemove)
            markersToRemove.map {
                it.first
            }.forEach { AnimatedMarker.detach(it, this) }
            val newMarkers = updatedEntrancesToAdd.map {
                val markerOptions = MarkerOptions(
                    createPinBitmap(it.title),
                    arrayOf(it.location.toCoordinates().toLatLng())
                ).apply {
                    anchor = Anchor.ANCHOR_CENTER
                    zIndex = 5f
                }.also { options ->
                    options.updateVisibility(
                        mapController,
                        15f,
                        20,
                        isEntranceEnabled()
                    )
                }

                AnimatedMarker.asAnimatedMarker(
                    markerOptions,
                    it.title
                ) to it
            }
            entranceMarkers.addAll(newMarkers)
            newMarkers.map { it.first }.forEach {
                AnimatedMarker.attach(it, this)
            }
            // Runs after the set changes, so the nearest-entrance title reflects the added and
            // removed pins.
            refreshEntranceMarkers()
        }
    }


    /**
     * A null venue, or one without entrances, detaches every entrance marker.
     */
    fun updateEntrancesFromVenue(venue: NearbyVenue?) {
        updateEntrances(
            newEntrances = venue?.entrances ?: emptyList()
        )
    }

    fun highlightVenuePolygon(venue: NearbyVenue?) {
        if (venue == null) {
            clearHighlight()
        } else {
            val newPolygonPoints = with(venue.polygon()) {
                // An empty polygon, or the same points as the one already drawn, returns early and
                // leaves any existing outline in place.
                if (isEmpty() || this == polygonPoints) {
                    return
                } else {
                    this
                }
            }
            // Clears the previous outline before recording the new points, because clearHighlight
            // resets polygonPoints.
            clearHighlight()
            polygonPoints = newPolygonPoints

            mapController.applyOnMap {
                // The fill goes to MapColor as a hex string, while the border takes the theme
                // color int directly.
                val mapColor = MapColor(
                    colorToHex(
                        getColorFromTheme(
                            fragment.requireContext(),
                            R.attr.mapHighlightColor
                        )
                    )
                )
                val borderColor = getColorFromTheme(
                    fragment.requireContext(),
                    R.attr.mapHighlightBorderColor
                )
                val polygon = Polygon(Pair(mapColor, listOf(newPolygonPoints))).apply {
                    zIndex = 2f
                }
                val polyLine = Polyline(getDp(2.5f)).apply {
                    setNodes(newPolygonPoints)
                    color = borderColor
                    zIndex = 2f
                }

                // These are stored so that refreshEntranceMarkers and clearHighlight can reach
                // them later.
                this@NearbyEntranceContainer.polygon = polygon
                borderPolyline = polyLine

                attach(polygon)
                attach(polyLine)

                refreshEntranceMarkers()
            }
        }
    }

    fun clearHighlight() {
        // Reset at once, so a following highlightVenuePolygon with the same points redraws instead
        // of returning early.
        polygonPoints = null
        mapController.applyOnMap {
            polygon?.let {
                detach(it)
                polygon = null
            }
            borderPolyline?.let {
                detach(it)
                borderPolyline = null
            }
        }
    }

    /**
     * Returns the cached bitmap for a title, rendering and caching it on the first request.
     */
    fun createPinBitmap(title: String): Bitmap {
        var resultBitmap = pinBitmaps[title]

        if (resultBitmap == null) {
            val drawable = PinDrawable(fragment.requireContext(), title, R.drawable.ic_pin_entrance).apply {
                centerAnchored = true
            }
            // The bitmap size comes from the bounds PinDrawable set on itself.
            resultBitmap = drawable.toBitmap(
                width = drawable.bounds.width(),
                height = drawable.bounds.height()
            )

            pinBitmaps[title] = resultBitmap
        }

        return resultBitmap
    }

    /**
     * Emits the title from refreshEntranceMarkers, or null. Being a StateFlow, it skips repeats of
     * an equal title.
     */
    fun nearbyFlow(): Flow<String?> = nearestEntranceTitle

    fun submitFeedback(entrance: NearbyEntrance) {
        // An entrance without an id sends no feedback. A sent feedback is always YES for an
        // entrance suggestion.
        entrance.id?.let {
            feedbackController.feedbackOccurs(
                SuggestionFeedback(
                    it,
                    SuggestionFeedback.UserFeedback.YES,
                    SuggestionFeedback.FeedbackType.ENTRANCE_SUGGESTION
                )
            )
        }
    }

    /**
     * Masking with 0xFFFFFFFFL turns the signed int into its unsigned value, so the hex has no
     * minus sign. Example: 0x80FF0000 (negative as an Int) formats as "#80FF0000". %08X pads to
     * eight digits (AARRGGBB), so a zero alpha gives "#00RRGGBB".
     */
    private fun colorToHex(argb: Int): String {
        return String.format(
            "#%08X", 0xFFFFFFFFL and Color.argb(
                Color.alpha(argb),
                Color.red(argb),
                Color.green(argb),
                Color.blue(argb)
            ).toLong()
        )
    }
}
