/*
 * Row model for a place list: Origin and Destination each carry a place, while NoPlaceItem leaves
 * place null.
 */
package garnorel

import taxi.tap30.passenger.domain.entity.Place

sealed class PlaceItem(val place: Place? = null) {
    object NoPlaceItem : PlaceItem()
    data class Origin(val originPlace: Place) : PlaceItem(originPlace)
    data class Destination(val destinationPlace: Place) : PlaceItem(destinationPlace)
}
