package taxi.tap30.passenger.ui.controller

import app.passenger.ui.feature.ride.CalleVelStore.GallaRoState

/**
 * Passes each received text together with the in-ride state to the controller.
 */
class ActiveRideTextHandler(
  val controller: GallaRoController,
  val gallaRoState: GallaRoState
) : (String?) -> Unit {
  /**
   * A null text is passed on as is; the controller decides how to show it.
   */
  override fun invoke(it: String?) {
    controller.updatePriceDisplay(it, gallaRoState)
  }
}
