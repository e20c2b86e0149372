package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.runtime.State
import resource.Resource.Success
import dalrato.DalraToViewModel

// Reports a successfully loaded suggested ride to the home view model.
class DalraToLoadedCollector(
    private val state: State<DalraToViewModel.DalraToState>,
    private val screen: RideRequestScreen
) {
    suspend operator fun invoke() {
        // Only the Success state is reported; loading or failed states do nothing, and the value
        // is read again after the check.
        if (state.value.ride is Success) state.value?.ride?.let {
            // A success without data reports nothing.
            it.data?.run {
                screen.homeViewModel.dalraToRequestIsLoaded(this)
            }
        }
    }
}
