/*
 * Switches the home state to the destination selection page and collapses the search box, without
 * changing the origin, destinations or other fields.
 */
package taxi.tap30.passenger.feature.home

import app.favorite.SearchBoxState
import taxi.tap30.passenger.feature.home.HomeViewModel.HomePage
import taxi.tap30.passenger.feature.home.HomeViewModel.HomeState

internal object DestinationSelectReducer : (HomeState) -> HomeState {
    override fun invoke(currentState: HomeState): HomeState {
        return currentState.copy(
            currentPage = HomePage.DestinationSelect,
            searchBoxState = SearchBoxState.Collapsed
        )
    }
}
