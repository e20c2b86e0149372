/*
 * Draws one marker on the home map for each favorite location and publishes, through nearbyFlow,
 * the title of the first marker that updateVisibility reports as shown. On start it registers
 * observers once per view lifecycle owner. State changes redraw every marker, a tap on a favorite
 * overlay logs the event and zooms to it, and map moves recompute the title. The markers set links
 * drawing, clearing and the title lookup, so each redraw clears it first and markers never pile
 * up.
 */
package taxi.tap30.passenger.ride.request.map.container

import analytics.log
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.zalrerex.cartographer.Anchor
import app.ride.analytics.DestinationBottomSheetViewModel
import events.selectStaredLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.mapper.toCoordinates
import app.map3.AbstractMapController
import app.map3.CameraUpdate
import marker.EntranceMarker
import marker.EntranceMarker.Companion.asAnimatedMarker
import marker.EntranceMarker.Companion.attach
import marker.EntranceMarker.Companion.detach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.mapobject.IconOverlay
import androidx.core.content.ContextCompat
import res.R
import taxi.tap30.api.EvvoMexFavorite
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState
import visibility.updateVisibility

class FavoriteMarkerMapContainer(
        private val fragment: Fragment
) : LifecycleObserver {
    private val viewModel by fragment.sharedViewModel<DestinationBottomSheetViewModel>()
    private val mapState by fragment.sharedViewModel<HomeMapState>()
    /**
     * Holds the markers now attached to the map. Only showFavoriteMarkers fills it and
     * clearMarkers empties it.
     */
    private val markers: MutableSet<EntranceMarker> = mutableSetOf()
    /**
     * Identity of the view lifecycle owner the observers were registered against. A start with the
     * same view skips registration, while a recreated view gets fresh observers.
     */
    private var observedOwner: LifecycleOwner? = null

    /**
     * Stays null until a shown marker is found. It is exposed read-only through nearbyFlow.
     */
    private val nearbyTitle = MutableStateFlow<String?>(null)
    fun nearbyFlow(): Flow<String?> = nearbyTitle

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun created() {
        val lifecycleOwner = fragment.viewLifecycleOwner
        // Compared by reference (===), so only the very same owner instance counts as already
        // observed.
        if (observedOwner === lifecycleOwner) {
            // The observers are already in place; the markers detached on stop are drawn again.
            mapState.applyOnMap { showFavoriteMarkers(this, viewModel.currentState.favorites) }
            updateNearbyTitle()
            return
        }
        observedOwner = lifecycleOwner
        // Every emitted state rebuilds the favorite markers from scratch from its favorites list.
        viewModel.observe(lifecycleOwner) { state ->
            mapState.applyOnMap {
                showFavoriteMarkers(this, state.favorites)
            }
        }
        mapState.onAttachmentClicked.observe(fragment.viewLifecycleOwner) { overlay ->
            markers.firstOrNull {
                it.marker() == overlay
            }?.also {
                log(selectStaredLocation)
                mapState.applyOnMap {
                    // Each favorite overlay is built with a single coordinate, so first() is that
                    // favorite's location, zoomed to level 17.
                    camera.animate(
                            CameraUpdate.newLatLngZoom(it.marker().markers.first(), 17f)
                    )
                }
            }
        }
        mapState.onMapMoved.observe(fragment.viewLifecycleOwner) {
            updateNearbyTitle()
        }
        // Computed at once so the flow reflects the current markers without waiting for the map to
        // move.
        updateNearbyTitle()
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun destroyed() {
        // Markers are detached on stop, and the next start draws them again.
        mapState.applyOnMap { clearMarkers(this) }
    }

    private fun clearMarkers(controller: AbstractMapController) {
        markers.forEach {
            it.detach(controller)
        }
        markers.clear()
    }

    private fun showFavoriteMarkers(
            controller: AbstractMapController,
            favorites: List<EvvoMexFavorite>
    ) {
        // Clearing first keeps the set equal to the given list. An empty list leaves no favorite
        // markers, and duplicate favorites each get their own marker.
        clearMarkers(controller)
        favorites.forEach { evvoMexFavorite ->
            val context = fragment.requireContext()
            // The drawable is fetched and rasterized anew for every favorite.
            var vectorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_map_favorites)
            // Pre-Lollipop devices get a wrapped, mutable copy of the drawable
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                vectorDrawable = DrawableCompat.wrap(vectorDrawable!!).mutate()
            }
            // Rasterize the favorite icon into a bitmap for the overlay
            val bitmap = Bitmap.createBitmap(
                    vectorDrawable!!.intrinsicWidth,
                    vectorDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Bounds span the whole bitmap, so the drawable fills its intrinsic size.
            vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable.draw(canvas)

            val bitmapIcon = IconOverlay(bitmap, listOf(evvoMexFavorite.location.toCoordinates().toLatLng()))
                    .apply {
                        // A bottom anchor places the icon's lower edge on the favorite's
                        // coordinate.
                        anchor = Anchor.ANCHOR_BOTTOM
                        zIndex = 3f
                    }
            // Uses the same arguments as updateNearbyTitle, so the initial state matches the later
            // title checks.
            bitmapIcon.updateVisibility(mapState, 9f, 30)
            bitmapIcon
                    .asAnimatedMarker(evvoMexFavorite.title)
                    .also {
                        it.attach(controller)
                        // Recorded so clearMarkers can detach it later and taps can be matched to
                        // it.
                        markers.add(it)
                    }
        }
    }

    private fun updateNearbyTitle() {
        // updateVisibility runs on every marker, not just until the first match, and the first
        // true result in insertion order wins. An empty set or no shown marker gives null.
        nearbyTitle.value = markers
                .toList()
                .map { it.marker().updateVisibility(mapState, 9f, 30) to it }
                .firstOrNull { it.first }?.second?.title
    }
}
