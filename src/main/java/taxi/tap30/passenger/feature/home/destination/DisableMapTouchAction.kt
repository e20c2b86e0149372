package taxi.tap30.passenger.feature.home.destination

import app.map3.AbstractMapController

/**
 * Action to disable map touch interactions.
 */
object DisableMapTouchAction : (AbstractMapController) -> Unit {
    override fun invoke(controller: AbstractMapController) {
        // Blocks user gestures until the enable action runs; camera moves made in code still work.
        controller.setMapTouchEnabled(false)
    }
}
