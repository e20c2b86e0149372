package taxi.tap30.passenger.feature.home

/**
 * State reducer that keeps the origin's position but sets its approval to false.
 */
object UnapproveOriginState : Function1<HomeViewModel.HomeState, HomeViewModel.HomeState> {
    override operator fun invoke(state: HomeViewModel.HomeState) = state.copy(origin = state.origin.withApproved(approved = false))
}
