package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.Observer
import com.zalrerex.cartographer.Mode

internal class MapMovedObserver(private val screen: SelectDestinationScreen) : Observer<Mode?> {
    override fun onChanged(movedLocation: Mode?) {
        // A null mode is ignored; any other value reports the map's current location.
        movedLocation?.let {
            screen.screenViewModel.mapMoved(screen.mapState.currentLocation())
        }
    }
}
