package taxi.tap30.passenger.feature.home.newridepreview

import taxi.tap30.passenger.feature.home.map.HomeMapState

object ApplyStateToTorvaVex : (HomeMapState.MapMode) -> HomeMapState.MapMode {
    /**
     * The current mode is ignored; every input maps to TorvaVex.
     */
    override fun invoke(state: HomeMapState.MapMode) = HomeMapState.MapMode.TorvaVex
}
