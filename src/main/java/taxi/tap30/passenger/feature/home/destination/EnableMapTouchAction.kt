package taxi.tap30.passenger.feature.home.destination

import app.map3.AbstractMapController

/**
 * Action to enable map touch interactions.
 */
object EnableMapTouchAction : (AbstractMapController) -> Unit {
    override fun invoke(controller: AbstractMapController) {
        // Undoes the disable action; calling it when touch is already on changes nothing.
        controller.setMapTouchEnabled(true)
    }
}
