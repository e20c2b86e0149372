package taxi.tap30.passenger.feature.home

import taxi.tap30.passenger.feature.home.HomeViewModel.HomeState

internal object ResetStateReducer : (HomeState) -> HomeState {
    override fun invoke(currentState: HomeState): HomeState {
        // Clears only the BNPL reminder; the page, locations and other fields stay.
        return currentState.copy(bnplReminder = null)
    }
}
