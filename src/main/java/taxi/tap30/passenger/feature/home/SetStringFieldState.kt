package taxi.tap30.passenger.feature.home

class SetStringFieldState(
    private val value: String,
) : Function1<HomeViewModel.HomeState, HomeViewModel.HomeState> {
    /**
     * Overwrites the string field with the given value, including an empty one.
     */
    override operator fun invoke(state: HomeViewModel.HomeState) =
        state.copy(stringField = value )
}
