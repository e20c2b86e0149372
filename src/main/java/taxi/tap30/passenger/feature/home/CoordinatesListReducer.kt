/*
 * Reducer that replaces the home state's destination list with one built from a fixed coordinate
 * list, each entry marked approved, and leaves all other fields as they were.
 */
package taxi.tap30.passenger.feature.home

import app.res.SelectedLocation
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.HomeViewModel.HomeState

internal class CoordinatesListReducer(private val coordinates: List<Coordinates>) :
    (HomeState) -> HomeState {
    override fun invoke(currentState: HomeState): HomeState {
        // The order of the coordinates is kept, and an empty list clears the destinations.
        return currentState.copy(destinations = coordinates.map { coordinate ->
            SelectedLocation(
                position = coordinate.toLatLng(),
                approved = true
            )
        })
    }
}
