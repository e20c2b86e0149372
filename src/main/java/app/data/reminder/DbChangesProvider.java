/*
 * Supplies database change events as a Kotlin Flow of OnDbChanges values.
 */
package app.data.reminder;

import taxi.tap30.passenger.domain.entity.OnDbChanges;

import kotlinx.coroutines.flow.Flow;

public interface DbChangesProvider {
    Flow<OnDbChanges> flow();
}
