/*
 * Receives location updates and schedules a camera move only when the caller asks for zoom.
 */
package taxi.tap30.passenger.ui.controller

import com.zalrerex.cartographer.LatLng

internal class MapLocationCallback(
  private val controller: GallaRoController
) : (LatLng, Boolean) -> Unit {
  override fun invoke(location: LatLng, zoom: Boolean) {
    // With zoom false the location is dropped and the map is left as is.
    if (zoom) {
      // The move is queued until the map presenter is initialized.
      controller.mapPresenter.deferredOnInitialized(
          DeferredMapSetup(location, controller))
    }
  }
}
