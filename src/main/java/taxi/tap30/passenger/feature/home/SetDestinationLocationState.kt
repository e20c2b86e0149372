package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import app.res.SelectedLocation

class SetDestinationLocationState(
    private val latLng: LatLng,
) : Function1<HomeViewModel.HomeState, HomeViewModel.HomeState> {
    // Moves the last destination if it is not approved yet, otherwise adds a new approved one.
    override operator fun invoke(state: HomeViewModel.HomeState): HomeViewModel.HomeState {
        // Only an unapproved last destination is replaced; an approved one is kept and a new entry
        // is appended.
        val last = state.destinations.lastOrNull()?.takeUnless { it.isApproved }
        return if (last != null)
            // The replaced entry keeps its other fields and only gets the new location and
            // approval.
            state.copy(destinations = state.destinations.dropLast(n = 1) + last.copy(position = latLng).withApproved(approved = true))
        else
            state.copy(destinations = state.destinations + SelectedLocation(position = latLng, approved = true))
    }
}
