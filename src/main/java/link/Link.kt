package link

import app.nearby.api.AbstractNearbyViewModel
import app.nearby.core.NearbyComponent
import app.nearby.core.StickToRoadListener

/**
 * The nearby part that hands every nearby answer to its stick-to-road listener.
 */
class Link(private val stickToRoadListener: StickToRoadListener) : NearbyComponent() {

    override fun nearbyReceived(nearbyViewState: AbstractNearbyViewModel.NearbyViewState) {
        stickToRoadListener.conditionalStickToRoad(nearbyViewState)
    }
}
