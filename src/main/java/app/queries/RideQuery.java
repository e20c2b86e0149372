/*
 * Specializes the in-memory data store to hold a single ride value.
 */
package app.queries;

import taxi.tap30.passenger.domain.entity.Ride;

public final class RideQuery extends InMemoryDataStore<Ride> {
}
