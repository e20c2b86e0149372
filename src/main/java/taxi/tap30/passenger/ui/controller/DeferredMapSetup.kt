/*
 * Map-ready callback that turns off the my-location button and then animates the camera to a fixed
 * location.
 */
package taxi.tap30.passenger.ui.controller

import com.zalrerex.cartographer.LatLng

import app.map3.CameraUpdate
import lib.cartographer.core.MapInstance

import app.common.feature.map.presenter.MapPresenter

internal class DeferredMapSetup(
  private val location: LatLng,
  private val controller: GallaRoController
) : (MapPresenter, MapInstance) -> Unit {
  /**
   * The button step comes first and is isolated, so its failure never blocks the camera move.
   */
  override fun invoke(deferredOnInitialized: MapPresenter, it: MapInstance) {
    // Any failure here, including a missing context, is ignored
    try {
      // A null applicationContext makes the !! throw, and the catch below swallows that.
      it.setMyLocationButtonEnabled(controller.applicationContext!!, false)
    } catch (ignored: Throwable) {
    }

    // Uses newLatLngZoom with 17f and 0f as given.
    it.camera.animate(CameraUpdate.newLatLngZoom(location, 17f, 0f))
  }
}
