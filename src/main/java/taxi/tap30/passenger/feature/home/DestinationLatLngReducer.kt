/*
 * Moves the home state to the destination selection page with the search box collapsed, and sets
 * the origin to the given position, marked approved.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import app.res.SelectedLocation
import app.favorite.SearchBoxState
import taxi.tap30.passenger.feature.home.HomeViewModel.HomePage
import taxi.tap30.passenger.feature.home.HomeViewModel.HomeState

internal class DestinationLatLngReducer(private val latLng: LatLng) : (HomeState) -> HomeState {
    override fun invoke(currentState: HomeState): HomeState {
        return currentState.copy(
            currentPage = HomePage.DestinationSelect,
            origin = SelectedLocation(position = latLng, approved = true),
            searchBoxState = SearchBoxState.Collapsed
        )
    }
}
