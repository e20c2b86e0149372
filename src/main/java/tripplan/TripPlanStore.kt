package tripplan

import androidx.lifecycle.LiveData
import app.features.FeatureFlags
import app.map.road.CameraRoadSticker
import app.nearby.api.AbstractNearbyViewModel
import app.nearby.core.StickToRoadListener
import taxi.tap30.core.ui.view.MapPinView
import taxi.tap30.passenger.feature.home.map.HomeMapState

/**
 * Moves the home map's camera onto the nearest street of each nearby answer, while stick-to-road
 * is on, the user's finger is off the map and none of the pin's hints is showing.
 */
class TripPlanStore(
    private val homeMapState: HomeMapState,
    private val hints: List<LiveData<*>>
) : StickToRoadListener {

    override fun conditionalStickToRoad(nearbyViewState: AbstractNearbyViewModel.NearbyViewState) {
        if (!FeatureFlags.stickToRoad.enabled) return
        if (homeMapState.mapTouchEvents.value == true) return
        if (hints.any { it.value is MapPinView.HintState.HintText }) return
        homeMapState.applyOnMap {
            CameraRoadSticker(this).conditionalStickToRoad(nearbyViewState)
        }
    }
}
