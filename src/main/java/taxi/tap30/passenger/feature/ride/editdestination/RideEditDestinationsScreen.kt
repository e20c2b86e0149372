/*
 * Shows a ride's origin, its destinations, an optional add-destination row and a return-trip
 * toggle in a list, and lets the user edit them before confirming. State comes from an
 * activity-shared view model, and each emission is turned into PlaceItem rows that are diffed into
 * the adapter. Tapping add or a destination opens the edit map with an EditSearchRequest. The
 * picked place comes back through onResultProvided, which adds or replaces a destination.
 * Confirming starts an upload whose loading, success and failure states drive the button, close
 * the activity or show an error.
 */
package taxi.tap30.passenger.feature.ride.editdestination

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import com.zalrerex.cartographer.LatLng
import kotlinx.android.synthetic.main.screen_ride_edit_destinations.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import resource.Resource.Loading
import taxi.tap30.common.ui.EasyAdapter
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.EditSearchRequest
import taxi.tap30.passenger.EditSearchResult
import taxi.tap30.passenger.RideEditDestinationsNto
import analytics.log
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.ride.R
import taxi.tap30.passenger.feature.ride.RideEditDestinationsViewModel
import app.di2.addDestinationEvent
import taxi.tap30.passenger.utils.statusbar.StatusBarHelper
import ui.click.setSafeOnClickListener

class RideEditDestinationsScreen : BaseFragment() {

    override val layoutId: Int = R.layout.screen_ride_edit_destinations
    override val applyTopMargin: Boolean = true

    private val rideParams: RideEditDestinationsScreenArgs by navArgs()

    /**
     * Scoped to the activity through Koin, so other fragments of the same activity get this
     * instance; the ride argument is used as a parameter only when the view model is first
     * created.
     */
    private val viewModel: RideEditDestinationsViewModel by sharedViewModel {
        parametersOf(
                (rideParams.ride)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        StatusBarHelper.zero(activity).darkStatusBarTint()
                .translucent(true)
                .statusBarColor(android.R.color.transparent)
                .dawn()

        super.onViewCreated(view, savedInstanceState)

        // The add action centres the map on the last destination (or the origin) and sends
        // isEditing false with index -1. The tap action sends the tapped destination's index and
        // the other destinations' positions. For destinations A, B and C, tapping B gives index 1
        // and positions [A, C].
        val adapter = createRideEditDestinationAdapter(
                addDestinationNavigationAction = {
                    log(addDestinationEvent)
                    val dropOffLatLng = getDropoffLatLng()
                    findNavController().navigate(
                            RideEditDestinationsScreenDirections.actionRideToEditMap(
                                    RideEditDestinationsNto(
                                            EditSearchRequest(
                                                    dropOffPosition = dropOffLatLng,
                                                    isEditing = false,
                                                    editingDestinationIndex = -1
                                            ),
                                            dropOffLatLng,
                                            viewModel.currentState.origin.location.toLatLng(),
                                            viewModel.currentState.destinations.map { it.location.toLatLng() }
                                    )
                            )
                    )
                },
                destinationItemNavigationAction = { destinationItem ->
                    val dropOffPosition = destinationItem.place.location.toLatLng()
                    findNavController().navigate(
                            RideEditDestinationsScreenDirections.actionRideToEditMap(
                                    RideEditDestinationsNto(
                                            EditSearchRequest(
                                                    dropOffPosition = dropOffPosition,
                                                    isEditing = true,
                                                    editingDestinationIndex = viewModel.indexOfDestination(
                                                            destinationItem.place
                                                    )
                                            ),
                                            dropOffPosition,
                                            viewModel.currentState.origin.location.toLatLng(),
                                            viewModel.currentState.destinations
                                                    .map { it.location.toLatLng() }
                                                    .filterIndexed { index, _ ->
                                                        index != viewModel.indexOfDestination(
                                                                destinationItem.place
                                                        )
                                                    }
                                    )

                            )
                    )

                },
                removeDestinationAction = { destinationItem ->
                    viewModel.removeDestination(destinationItem.place)
                },
                toggleReturnAction = { hasReturn ->
                    viewModel.updateHasReturn(hasReturn)
                }
        )
        // Must be set before the state observer runs, because renderDestinations casts this
        // adapter to EasyAdapter.
        rideDestinationsRecyclerView.adapter = adapter

        // Closes the whole activity instead of popping back within navigation.
        toolbar_edit_destinations.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // The outcome of confirming is not returned here; it arrives through uploadingData.
        rideDestinationsConfirm.setSafeOnClickListener {
            viewModel.userConfirmed()
        }

        // The button stays disabled and shows progress while the upload is Loading, which keeps it
        // from being confirmed twice in flight.
        viewModel.uploadingData.observe(viewLifecycleOwner, Observer {
            val isLoading = it is Loading
            rideDestinationsConfirm.isEnabled = !isLoading
            rideDestinationsConfirm.showLoading(isLoading)
            // A successful upload ends the editing flow by finishing the activity.
            it.onLoad {
                requireActivity().finish()
            }
            // A failure without a message falls back to the generic unknown-error string.
            it.onFailed { _, message ->
                showError(message ?: getString(R.string.error_unknown))
            }
        })

        // Every state emission rebuilds the whole row list, and the diff then limits which rows
        // are redrawn.
        viewModel.observe(viewLifecycleOwner) {
            renderDestinations(it.origin, it.destinations, it.hasReturn)
        }
    }

    /**
     * This functions renders destinations to [rideDestinationsRecyclerView] to be shown to
     * user.
     *
     * @param origin origin of the ride
     * @param destinations current destinations of the ride
     * @param hasReturn whether the ride has a return trip
     */
    private fun renderDestinations(origin: Place, destinations: List<Place>, hasReturn: Boolean) {
        // The add-destination row is only offered below 4 destinations and without a return trip
        val items = listOf<PlaceItem>(PlaceItem.Origin(origin)) +
                destinations.map { PlaceItem.Destination(it, destinations.size > 1) } +
                (if (destinations.size < 4 && !hasReturn) listOf(PlaceItem.AddDestination) else emptyList()) +
                PlaceItem.HasReturn(hasReturn)

        (rideDestinationsRecyclerView.adapter as EasyAdapter<PlaceItem>).let {
            // The diff must be computed while the adapter still holds the old rows, because the
            // callback reads the old list from it. Only after that are the rows replaced and the
            // updates dispatched. With two destinations and no return trip, the rows are Origin,
            // Destination, Destination, AddDestination and HasReturn (5). With four destinations,
            // AddDestination is dropped, giving 6 rows.
            val diffUtilResult = DiffUtil.calculateDiff(RideDestinationsDiffCallback(it, items))
            it.items.clear()
            it.items.addAll(items)
            diffUtilResult.dispatchUpdatesTo(it)
        }
    }

    /**
     * Returns true when the result answers one of this screen's EditSearchRequests, so the caller
     * treats it as consumed.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        return if (request is EditSearchRequest && result is EditSearchResult) {
            val requestParams = request
            // isEditing true replaces the destination at the index sent when navigating. The add
            // path sends false with -1 and so appends instead.
            if (requestParams.isEditing) {
                viewModel.updateDestination(requestParams.editingDestinationIndex, result.place)
            } else {
                viewModel.addDestination(result.place)
            }
            true
        } else {
            // Any other request or result pair is left to the base fragment.
            super.onResultProvided(request, result)
        }
    }

    private fun getDropoffLatLng(): LatLng {
        val state = viewModel.currentState
        // This is null when the ride has no destinations yet, so the map then starts at the
        // origin.
        val lastDestination = state.destinations.lastOrNull()
        return (lastDestination ?: viewModel.currentState.origin).location.toLatLng()
    }

    /**
     * This is custom class for diffUtil to optimize items inside RecyclerView.
     *
     * @property oldAdapter old adapter
     * @property newItems new items that should be showing to user.
     */
    private class RideDestinationsDiffCallback(
            private val oldAdapter: EasyAdapter<PlaceItem>,
            private val newItems: List<PlaceItem>
    ) : DiffUtil.Callback() {
        /**
         * Rows are matched by kind only, so any two Destination rows count as the same item.
         * Changes to a place or to the return flag are then reported as content changes through
         * areContentsTheSame rather than as moves.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldAdapter.items[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return when {
                oldItem is PlaceItem.Origin && newItem is PlaceItem.Origin -> true
                oldItem is PlaceItem.Destination && newItem is PlaceItem.Destination -> true
                oldItem is PlaceItem.AddDestination && newItem is PlaceItem.AddDestination -> true
                oldItem is PlaceItem.HasReturn && newItem is PlaceItem.HasReturn -> true
                else -> false
            }
        }

        /**
         * This reads the adapter's current rows, which are still the old list only while
         * calculateDiff runs before they are cleared.
         */
        override fun getOldListSize(): Int {
            return oldAdapter.items.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * This relies on PlaceItem equality. A row whose place or flags differ is redrawn in
         * place.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldAdapter.items[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
