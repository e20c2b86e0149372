/*
 * State reducer that returns a copy of the home state with its destination list emptied.
 */
package taxi.tap30.passenger.feature.home

object ClearDestinationsState : Function1<HomeViewModel.HomeState, HomeViewModel.HomeState> {
    override operator fun invoke(state: HomeViewModel.HomeState) = state.copy(destinations = emptyList())
}
