/*
 * State reducer that swaps in the search box state given at construction and leaves every other
 * field unchanged.
 */
package taxi.tap30.passenger.feature.home

import app.favorite.SearchBoxState

class SetMapStateAction(
    private val searchBox: SearchBoxState,
) : Function1<HomeViewModel.HomeState, HomeViewModel.HomeState> {
    override fun invoke(state: HomeViewModel.HomeState): HomeViewModel.HomeState = state.copy(searchBoxState = searchBox)
}
