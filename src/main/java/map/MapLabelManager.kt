/*
 * Shows text labels over a map for the origin and for each approved destination, and keeps each
 * label pinned to its map point. create() subscribes to map mode changes and map movements. A mode
 * change adds or removes the origin label, may rebuild the destination labels, and then
 * repositions every label. A map move only repositions. The origin label lives in currentLabel and
 * the destination labels in labelsByLocation, and both are changed only inside
 * homeMapState.applyOnMap blocks.
 */
package map

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.zalrerex.cartographer.LatLng
import app.map5.PersianDigits
import app.map3.AbstractMapController
import app.mapobject.CustomViewHolder
import app.res.SelectedLocation
import app.res.OriginSelectViewModel
import riderequest.R
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import androidx.core.view.ViewCompat

class MapLabelManager(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val homeMapState: HomeMapState,
    private val homeViewModel: HomeViewModel,
    private val rideRequestFlowViewModel: OriginSelectViewModel
) {
    /**
     * Keeps track of the origin label together with its location.
     */
    private var currentLabel: Pair<LatLng, CustomViewHolder>? = null

    /**
     * Keeps track of all destination labels on the map, mapped by their location.
     */
    private val labelsByLocation = mutableMapOf<LatLng, CustomViewHolder>()

    /**
     * Must be called once, with a lifecycleOwner, before any label appears. Both observers stay
     * tied to that owner's lifecycle.
     */
    fun create() {
        homeMapState.observe(
            owner = lifecycleOwner
        ) { state ->
            val showOrigin =
                state == HomeMapState.MapMode.AddDestination || state == HomeMapState.MapMode.SelectDestination
            // Labels show only in the AddDestination and SelectDestination map modes. Any other
            // mode removes the origin label.
            updateOriginLabel(showOrigin)
            // While the origin-select flow is on the AddDestination page, the destination labels
            // are left exactly as they were, whatever the map mode.
            if ((rideRequestFlowViewModel.currentState as OriginSelectViewModel.State).selectedPage != HomeViewModel.HomePage.AddDestination) {
                updateDestinationLabels(showOrigin)
            }

            // Runs after the adds and removals so that newly attached labels also get current
            // screen coordinates.
            updateLabelPositions()
        }

        homeMapState.onMapMoved.observe(lifecycleOwner) {
            // Panning or zooming changes every label's screen point, so each map move re-projects
            // every LatLng through projectionHandler.
            updateLabelPositions()
        }
    }

    /**
     * Converts each stored LatLng to screen coordinates with the current projection and moves the
     * label's view there. It has to run inside applyOnMap to reach projectionHandler.
     */
    private fun updateLabelPositions() {
        homeMapState.applyOnMap {
            val originLabel = currentLabel
            if (originLabel != null) {
                val originView = originLabel.second.customView as? MapLocationLabelView
                originView?.updatePosition(
                    projectionHandler.toScreenLocation(originLabel.first)
                )
            }

            labelsByLocation.forEach { (location, label) ->
                val labelView = label.customView as MapLocationLabelView
                labelView.updatePosition(
                    projectionHandler.toScreenLocation(location)
                )
            }
        }
    }

    private fun updateOriginLabel(showOrigin: Boolean) {
        // Without an origin position nothing is added, but an existing origin label is still
        // removed when showOrigin is false.
        if (showOrigin && homeViewModel.currentState.origin.position == null) {
            return
        }

        homeMapState.applyOnMap {
            if (showOrigin) {
                val position = homeViewModel.currentState.origin.position!!

                // An existing origin label is kept as it is, so repeated mode changes never stack
                // a second origin label. Its view is brought to the front before it is attached.
                if (currentLabel == null) {
                    currentLabel =
                        homeViewModel.currentState.origin.position!! to CustomViewHolder(
                            MapLocationLabelView.create(
                                context = context,
                                text = context.getString(R.string.origin_marker_title),
                                icon = R.drawable.ic_origin_marker,
                                addInset = false,
                                isRaised = false
                            ).apply { bringToFront() }
                        ).also(::attach)

                    (currentLabel!!.second.customView as MapLocationLabelView).updatePosition(
                        projectionHandler.toScreenLocation(position)
                    )
                }
            } else {
                removeOriginLabel()
            }
        }
    }

    /**
     * Rebuilds the labels from scratch: it clears every current destination label, then creates
     * one for each approved destination in homeViewModel's current state.
     */
    private fun updateDestinationLabels(isRequestMode: Boolean) {
        homeMapState.applyOnMap {
            if (isRequestMode) {
                removeDestinationLabels()

                // Counts all destinations, approved or not. With two destinations where only one
                // is approved, that one still gets the numbered title.
                val useFullTitle = homeViewModel.currentState.destinations.size >= 2

                homeViewModel.currentState
                    .destinations
                    .filter(SelectedLocation::isApproved)
                    .mapIndexed { _, destination ->

                        val position = destination.position!!

                        // The number comes from the position in the full, unfiltered list. If
                        // destinations are [A unapproved, B approved], B is numbered with
                        // getOrdinal(2).
                        val destinationIndex =
                            homeViewModel.currentState.destinations.indexOfFirst { it.id == destination.id }
                        val title = if (useFullTitle) {
                            context.getString(
                                R.string.destination_marker_title,
                                PersianDigits.getOrdinal(destinationIndex + 1)
                            )
                        } else {
                            context.getString(R.string.destination_marker_title_singular)
                        }

                        val label = CustomViewHolder(
                            MapLocationLabelView.create(
                                context = context,
                                text = title,
                                icon = R.drawable.ic_destination_marker,
                                addInset = false,
                                isRaised = false
                            )
                        )

                        // Keyed by location, so two approved destinations at the same LatLng keep
                        // only the last label; the earlier one is detached.
                        labelsByLocation.put(position, label)?.let { detach(it) }

                        /*
                        Attach the label, then wait for its view to be laid out before updating its position.
                         */
                        attach(label)

                        // The screen point is computed now and captured by the listener below. If
                        // layout happens after the map moves, onMapMoved's reposition corrects it.
                        val screenPosition = projectionHandler.toScreenLocation(position)
                        val pin = label.customView as MapLocationLabelView

                        pin.apply {
                            // A view that is already laid out with no pending layout pass can be
                            // positioned at once. Otherwise positioning waits for its next layout.
                            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                                updatePosition(screenPosition)
                            } else {
                                addOnLayoutChangeListener(object :
                                    View.OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                        v: View,
                                        left: Int,
                                        top: Int,
                                        right: Int,
                                        bottom: Int,
                                        oldLeft: Int,
                                        oldTop: Int,
                                        oldRight: Int,
                                        oldBottom: Int
                                    ) {
                                        // The listener removes itself, so it positions the label
                                        // only on the first layout and later layouts do not
                                        // reapply the captured screenPosition.
                                        v.removeOnLayoutChangeListener(this)
                                        pin.updatePosition(screenPosition)
                                    }
                                })
                            }
                        }

                        label
                    }

            } else {
                removeDestinationLabels()
            }
        }
    }

    private fun AbstractMapController.removeOriginLabel() {
        // Detaches the origin view from the map controller, then clears the reference. The next
        // updateOriginLabel with showOrigin true will then build a new label.
        currentLabel?.apply { detach(currentLabel?.second ?: return@apply) }
        currentLabel = null
    }

    private fun AbstractMapController.removeDestinationLabels() {
        // Detaches every destination view from a copy of the map. The clear below then empties
        // labelsByLocation, so updateLabelPositions no longer touches the removed views.
        labelsByLocation.toMutableMap().forEach {
            detach(it.value)
        }

        labelsByLocation.clear()
    }
}
