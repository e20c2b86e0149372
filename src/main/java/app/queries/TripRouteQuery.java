/*
 * Specializes the in-memory data store to hold a trip route value.
 */
package app.queries;

import taxi.tap30.passenger.domain.entity.TripRoute;

public final class TripRouteQuery extends InMemoryDataStore<TripRoute> {
}
