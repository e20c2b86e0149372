/*
 * Specializes the in-memory data store to hold a cancellation reason list.
 */
package app.queries;

import java.util.List;

import taxi.tap30.passenger.domain.entity.CancellationReason;

public final class CancellationReasonsQuery extends InMemoryDataStore<List<? extends CancellationReason>> {
}
