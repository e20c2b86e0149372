package taxi.tap30.passenger.feature.home.destination

import androidx.compose.runtime.MutableState
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first

internal class MapTouchObserver(
    private val screen: SelectNewDestinationScreen,
    private val state: MutableState<Boolean>
) {
    // Waits for the first map touch, then sets the state.
    suspend operator fun invoke() {
        // Suspends until a true touch event arrives; false values are skipped and collection stops
        // after the first match.
        screen.mapState.mapTouchEvents.asFlow().first { it }
        updateBooleanState(state, true)
    }
}
