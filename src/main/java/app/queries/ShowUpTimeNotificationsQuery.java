/*
 * Specializes the in-memory data store to hold show-up-time notification lists.
 */
package app.queries;

import java.util.List;

import taxi.tap30.passenger.domain.entity.ShowUpTimeNotification;

public final class ShowUpTimeNotificationsQuery extends InMemoryDataStore<List<? extends ShowUpTimeNotification>> {
}
