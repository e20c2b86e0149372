/*
 * When a place is selected, hands it to the screen's announcePlace.
 */
package taxi.tap30.passenger.feature.home.origin

import taxi.tap30.passenger.domain.entity.Place

class PlaceSelected(private val screen: SelectOriginScreen) : (Place) -> Unit {
    override fun invoke(place: Place) {
        screen.announcePlace(place)
    }
}
