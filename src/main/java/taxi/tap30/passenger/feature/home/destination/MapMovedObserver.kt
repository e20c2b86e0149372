/*
 * Observes map mode changes and, for each non-null mode, reports the map's current location to the
 * screen's view model.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.Observer
import com.zalrerex.cartographer.Mode

internal class MapMovedObserver(private val mapMoved: () -> Unit) : Observer<Mode?> {
    /**
     * The location is read when a change arrives, not when the observer is built.
     */
    constructor(screen: SelectDestinationScreen) :
        this({ screen.screenViewModel.mapMoved(screen.mapState.currentLocation()) })

    constructor(screen: SelectNewDestinationScreen) :
        this({ screen.locationMapViewModel.mapMoved(screen.mapState.currentLocation()) })

    override fun onChanged(movedLocation: Mode?) {
        // Null modes are ignored.
        movedLocation?.let {
            mapMoved()
        }
    }
}
