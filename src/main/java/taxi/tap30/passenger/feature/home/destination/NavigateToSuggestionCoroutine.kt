/*
 * Starts the same navigation action, built from a smart location, a pickup coordinate and a
 * drop-off, in two ways. One is an extension on SelectDestinationScreen, where the drop-off may be
 * null and the controller is reached through d_2. The other is a class bound to a
 * SelectNewDestinationScreen that requires a drop-off.
 */
package taxi.tap30.passenger.feature.home.destination

import app.selectdestination.PassengerNavDirections
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.domain.entity.Coordinates
import app.resources15.d_2
import androidx.navigation.fragment.findNavController

fun SelectDestinationScreen.navigateToSuggestionCoroutine(
    nto: SmartLocationNto,
    pickupLocation: Coordinates,
    dropOffLocation: Coordinates?
) {
    val action = PassengerNavDirections.actionDestinationSelectionViewToDraneRelView(
        nto,
        pickupLocation,
        dropOffLocation
    )

    d_2.findNavController(this).navigate(action)
}

/**
 * Unlike the other handlers here it implements no function type, so callers must call invoke()
 * themselves; origin fills the pickup slot and coordinates fills the drop-off slot.
 */
internal class NavigateToSuggestionCoroutine(
  private val originSmartLocation: SmartLocationNto,
  private val origin: Coordinates,
  private val coordinates: Coordinates,
  private val destination: SelectNewDestinationScreen
) {
  fun invoke(){
    val nav = PassengerNavDirections.actionDestinationSelectionViewToDraneRelView(originSmartLocation, origin, coordinates)
    destination.findNavController().navigate(nav)
  }

}
