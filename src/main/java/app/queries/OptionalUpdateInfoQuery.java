package app.queries;

import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo;

/**
 * Stores the optional update info.
 */

public class OptionalUpdateInfoQuery extends InMemoryDataStore<OptionalUpdateInfo> {
}
