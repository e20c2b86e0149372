package taxi.tap30.passenger.feature.home

class SetStringFieldState(
    private val value: String,
) : Function1<HomeViewModel.HomeState, HomeViewModel.HomeState> {
    /**
     * Overwrites the selected origin text with the given value, including an empty one.
     */
    override operator fun invoke(state: HomeViewModel.HomeState) =
        state.copy(currentSelectedOrigin = value )
}
