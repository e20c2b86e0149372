/*
 * Runs TripRouteDataStore through a series of route edits: an origin, two added destinations, an
 * update and a removal by index. It then checks that the collected flow and the model hold only
 * the route that is left. Out-of-range indexes and clearing the destinations must leave the origin
 * in place.
 */
package app.queries

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

class TripRouteDataStoreTest {

    /**
     * Short and full address are both the name, so places are checked by name; only the latitude
     * varies and the longitude is fixed.
     */
    private fun place(name: String, lat: Double) = Place(name, name, Coordinates(lat, 51.0))

    @Test
    fun routeEditsKeepTheRestOfTheRouteAndReachCollectors() = runBlocking {
        val store = TripRouteDataStore()
        store.changeOrigin(place("origin", 35.0))
        store.addDestination(place("first", 35.1))
        store.addDestination(place("second", 35.2))
        store.updateDestination(0, place("changed", 35.3))
        // After index 0 became "changed", index 1 is "second", so the destinations end as just
        // ["changed"].
        store.removeDestination(1)

        // first() reads the flow's current route without waiting for further edits.
        val route = store.flow().first()
        assertEquals("origin", route.origin.shortAddress)
        assertEquals(listOf("changed"), route.destinations.map { it.shortAddress })

        // Out-of-range indexes leave the destinations as they are.
        store.removeDestination(5)
        store.updateDestination(5, place("ignored", 36.0))
        assertEquals(listOf("changed"), store.model!!.destinations.map { it.shortAddress })

        store.clearDestinations()
        assertEquals("origin", store.model!!.origin.shortAddress)
        assertEquals(emptyList<Place>(), store.model!!.destinations)
    }
}
