/*
 * Forwards a chosen place to the screen's onPlaceSelected as a function object.
 */
package taxi.tap30.passenger.feature.home.destination

import taxi.tap30.passenger.domain.entity.Place

internal class PlaceSelectedHandler(private val screen : SelectDestinationScreen)   : (Place) -> Unit {
    override fun invoke(place : Place) {
        screen.onPlaceSelected(place)
    }
}
