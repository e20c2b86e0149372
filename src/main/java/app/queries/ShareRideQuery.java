/*
 * Specializes the in-memory data store to hold a share-ride value.
 */
package app.queries;

import taxi.tap30.passenger.domain.entity.ShareRide;

public final class ShareRideQuery extends InMemoryDataStore<ShareRide> {
}
