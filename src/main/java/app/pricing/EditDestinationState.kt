/*
 * Describes one destination entry: its place and whether removal is allowed.
 */
package app.pricing

import taxi.tap30.passenger.domain.entity.Place

sealed class EditDestinationState {
    data class Destination(val place: Place, val canBeRemoved: Boolean) : EditDestinationState()
}
