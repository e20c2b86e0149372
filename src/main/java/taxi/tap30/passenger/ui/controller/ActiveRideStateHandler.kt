package taxi.tap30.passenger.ui.controller

import app.passenger.ui.feature.ride.CalleVelStore.GallaRoState
import app.passenger.ui.feature.ride.map.label.MapLabelEvent

/**
 * Passes each [MapLabelEvent] together with the current active ride to the controller.
 */
class ActiveRideStateHandler(
  val controller: GallaRoController,
  val gallaRoState: GallaRoState
) : (MapLabelEvent) -> Unit {

  /**
   * Reads the active ride on every event, so each label update pairs with the ride data current at
   * that moment.
   */
  override fun invoke(it: MapLabelEvent) {
    controller.updateMapLabel(it, gallaRoState.activeRide.data)
  }
}
