/*
 * Hands each received place to the origin screen's announceOriginPlace and does nothing else with
 * it.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import taxi.tap30.passenger.domain.entity.Place

private class PlaceSelectionHandler(private val screen: OriginScreen) : (
    Place
) -> Unit {
    override fun invoke(place: Place) {
        screen.announceOriginPlace(place)
    }
}
