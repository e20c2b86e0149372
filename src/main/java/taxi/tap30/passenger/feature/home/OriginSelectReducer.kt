/*
 * Switches the home state to the origin selection page, and locations, search box state and every
 * other field stay as they were.
 */
package taxi.tap30.passenger.feature.home

import taxi.tap30.passenger.feature.home.HomeViewModel.HomePage
import taxi.tap30.passenger.feature.home.HomeViewModel.HomeState

internal object OriginSelectReducer : (HomeState) -> HomeState {
    override fun invoke(currentState: HomeState): HomeState {
        return currentState.copy(currentPage = HomePage.OriginSelect)
    }
}
