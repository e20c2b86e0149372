package app.init

import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

/** Keeps the last optional update offered and how many more times it may be shown. */
interface OptionalUpdateCache {
    var optionalUpdate: OptionalUpdateInfo?
    var optionalUpdateAvailableCount: Int
}
