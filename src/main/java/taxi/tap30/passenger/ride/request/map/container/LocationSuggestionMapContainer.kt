/*
 * Abstract base that shows suggested locations as titled bubble markers on the home map, passes a
 * tapped suggestion to the subclass and publishes the title of the first shown suggestion.
 * Subclasses implement onCreated, which runs on every start after observer setup, and
 * onLocationSelected. They push suggestions by calling updateOriginSuggestionsOnMap with a map
 * controller as receiver. The markers set and the markerLocations map are filled together and
 * cleared together. The bitmap cache survives clears.
 */
package taxi.tap30.passenger.ride.request.map.container

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.map.marker.PriceBubbleDrawable
import com.zalrerex.cartographer.Anchor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.map3.AbstractMapController
import app.map3.CameraUpdate
import marker.EntranceMarker
import marker.EntranceMarker.Companion.asAnimatedMarker
import marker.EntranceMarker.Companion.attach
import marker.EntranceMarker.Companion.detach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.mapobject.IconOverlay
import res.R
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState
import visibility.updateVisibility

abstract class LocationSuggestionMapContainer(
        private val fragment: Fragment
) : LifecycleObserver {
    /**
     * Left public so subclasses can reach applyOnMap and its controller scope.
     */
    val mapState by fragment.sharedViewModel<HomeMapState>()
    private val markers: MutableSet<EntranceMarker> = mutableSetOf()

    private val nearbyTitle = MutableStateFlow<String?>(null)
    fun nearbyFlow(): Flow<String?> = nearbyTitle

    /**
     * Turns a tapped overlay back into its suggestion. Its keys match the overlays of the markers
     * set.
     */
    private val markerLocations: MutableMap<IconOverlay, SuggestedLocation> = mutableMapOf()
    /**
     * Keyed by title, so suggestions with equal titles share one bitmap. It is never cleared and
     * grows with each distinct title.
     */
    private val iconCache: MutableMap<String, Bitmap> = mutableMapOf()

    private var observedViewOwner: LifecycleOwner? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun created() {
        val viewOwner = fragment.viewLifecycleOwner
        // Observers are registered only for a new view owner instance. onCreated below still runs
        // on every start.
        if (observedViewOwner !== viewOwner) {
        observedViewOwner = viewOwner
        mapState.onAttachmentClicked.observe(viewOwner) { overlay ->
            markers.firstOrNull {
                it.marker() == overlay
            }?.also {
                mapState.applyOnMap {
                    // The subclass callback runs before the camera move starts.
                    markerLocations[it.marker()]?.apply {
                        onLocationSelected(this)
                    }

                    // Each suggestion overlay has one coordinate, so this zooms to the tapped
                    // suggestion at level 17.
                    camera.animate(
                            CameraUpdate.newLatLngZoom(it.marker().markers.first(), 17f)
                    )
                }
            }
        }
        mapState.onMapMoved.observe(viewOwner) {
            updateNearbyTitle()
        }
        }

        // This class does not redraw markers itself after a stop, so restoring them on restart is
        // left to the subclass here.
        onCreated()
    }

    abstract fun onCreated()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun destroyed() {
        mapState.applyOnMap { clearMarkers(this) }
    }

    /**
     * An extension on the controller, meant to be called inside applyOnMap. It replaces all shown
     * suggestions with the given list.
     */
    fun AbstractMapController.updateOriginSuggestionsOnMap(
            suggestions: List<SuggestedLocation>) {
        clearMarkers(this)
        suggestions.forEach {
            addSuggestionMarker(this, it)
        }
    }

    abstract fun onLocationSelected(suggestedLocation: SuggestedLocation)

    private fun clearMarkers(controller: AbstractMapController) {
        markers.forEach { marker ->
            marker.detach(controller)
        }
        markerLocations.clear()
        markers.clear()
    }

    private fun addSuggestionMarker(
            controller: AbstractMapController,
            suggestedLocation: SuggestedLocation
    ) {
        // ANCHOR_CENTER pairs with isCenterAnchored in createIconBitmap, so the bubble is centered
        // on the point.
        IconOverlay(createIconBitmap(suggestedLocation.title), listOf(suggestedLocation.location.toLatLng()))
                .apply {
                    anchor = Anchor.ANCHOR_CENTER
                    // Uses the same arguments as updateNearbyTitle, so both visibility checks
                    // agree.
                    updateVisibility(mapState, 16f, 15)
                    zIndex = 5f
                }.also { iconOverlay ->
                    markerLocations[iconOverlay] = suggestedLocation
                    iconOverlay
                            .asAnimatedMarker(suggestedLocation.title)
                            .also {
                                it.attach(controller)
                                markers.add(it)
                            }
                }
    }

    private fun updateNearbyTitle() {
        // Every marker's visibility is updated, then the first shown one in insertion order gives
        // the title. Null when none is shown.
        nearbyTitle.value = markers
                .toList()
                .map { it.marker().updateVisibility(mapState, 16f, 15) to it }
                .firstOrNull { it.first }?.second?.title
    }

    private fun createIconBitmap(title: String): Bitmap {
        // Reuse the bitmap already rendered for this title
        iconCache[title]?.let { return it }

        // Cache miss: the title is rendered into a centered bubble drawable.
        val icon = PriceBubbleDrawable(fragment.requireContext(), title, R.drawable.ic_pin_static_origin)
                .apply {
                    isCenterAnchored = true
                }

        // The bitmap size comes from the drawable's own bounds, so those must already be set when
        // it is constructed.
        val bitmap = icon.toBitmap(icon.bounds.width(), icon.bounds.height())
        iconCache[title] = bitmap
        return bitmap
    }
}
