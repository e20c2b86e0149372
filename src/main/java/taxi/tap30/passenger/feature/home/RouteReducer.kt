/*
 * Sets both the origin and the destinations of the home state in one step, with each location
 * marked approved. Any value not supplied is taken from the view model's own current state.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import app.res.SelectedLocation
import taxi.tap30.passenger.feature.home.HomeViewModel.HomeState

internal class RouteReducer(
    private val latLng: LatLng?,
    private val homeViewModel: HomeViewModel,
    private val latLngs: List<LatLng>,
) : (HomeState) -> HomeState {
    override fun invoke(currentState: HomeState): HomeState {
        // Missing values fall back to the view model's current state
        val pickupLocation = latLng?.let { SelectedLocation(position = it, approved = true) }
            ?: homeViewModel.currentState.origin

        // An empty list counts as missing, so the view model's destinations are kept rather than
        // cleared.
        val destination = latLngs
            .takeIf { it.isNotEmpty() }
            ?.map { SelectedLocation(position = it, approved = true) }
            ?: homeViewModel.currentState.destinations

        return currentState.copy(
            origin = pickupLocation,
            destinations = destination
        )
    }
}
