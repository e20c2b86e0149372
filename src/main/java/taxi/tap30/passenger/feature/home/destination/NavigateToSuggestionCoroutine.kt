package taxi.tap30.passenger.feature.home.destination

import app.selectdestination.PassengerNavDirections
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.domain.entity.Coordinates
import app.resources15.d_2

/**
 * Opens the destination suggestion view; dropOffLocation may be null when no drop-off has been
 * chosen yet.
 */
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

    // Navigation goes through this screen's nav controller, so the action must exist in that
    // graph's current destination.
    d_2.findNavController(this).navigate(action)
}
