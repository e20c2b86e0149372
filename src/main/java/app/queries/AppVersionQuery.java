/*
 * Specializes the in-memory data store to hold app version info.
 */
package app.queries;

import taxi.tap30.passenger.domain.entity.AppVersionInfo;

public final class AppVersionQuery extends InMemoryDataStore<AppVersionInfo> {
}
