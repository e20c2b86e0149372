package taxi.tap30.passenger.feature.home.destination

import androidx.navigation.fragment.findNavController
import app.selectdestination.PassengerNavDirections
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Opens the suggestion view from destination selection, passing origin smart location, origin and
 * coordinates in this order.
 */
internal class NavigateToSuggestionCoroutine(
  private val originSmartLocation: SmartLocationNto,
  private val origin: Coordinates,
  private val coordinates: Coordinates,
  private val destination: SelectNewDestinationScreen
) {
  fun invoke(){
    val nav = PassengerNavDirections.actionDestinationSelectionViewToDraneRelView(originSmartLocation, origin, coordinates)
    // findNavController throws if the screen has no navigation host.
    destination.findNavController().navigate(nav)
  }

}
