package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.Observer
import com.zalrerex.cartographer.Mode

/**
 * Observer for map move events in destination selection.
 */
class MapMovedObserver(
    private val screen: SelectNewDestinationScreen
) : Observer<Mode?> {
    override fun onChanged(mode: Mode?) {
        // A null mode is skipped, so the view model is told of a move only when a mode is emitted.
        mode?.let { 
            screen.locationMapViewModel.mapMoved(
                screen.mapState.currentLocation()
            )
        }
    }
}
