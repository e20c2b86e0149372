/*
 * Redraws the driver marker on the map from the current active-ride data each time it is called;
 * the string argument is ignored.
 */
package taxi.tap30.passenger.ui.controller

import app.common.feature.ride.inride.DriverViewModel

internal class ActiveRideDataHandler(
  private val state: DriverViewModel.State,
  private val controller: GallaRoController
) : (String) -> Unit {
  override fun invoke(it: String) {
    // Returns without touching the map while no active-ride data is loaded.
    val data = state.activeRide.data ?: return
    controller.updateDriverMarkerOnMap(data)
  }
}
