/*
 * Persists the optional-update info through the cache, mirrors it in a state flow, and keeps a
 * counter of remaining prompts. A new version resets the counter to its skip count, null zeroes
 * it, and each shown prompt lowers it toward zero.
 */
package app.init

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.remote.UpdateRepository
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

class OptionalUpdateRepositoryImpl(private val cache: OptionalUpdateCache) : UpdateRepository {

    private val optionalUpdateFlow = MutableStateFlow(cache.optionalUpdate)

    override fun optionalUpdate(): StateFlow<OptionalUpdateInfo?> {
        return optionalUpdateFlow
    }

    override fun setOptionalUpdate(optionalUpdateInfo: OptionalUpdateInfo?) {
        applyOptionalUpdate(optionalUpdateInfo)
        // Clearing the info also zeroes the counter, so no further prompt is shown.
        if (optionalUpdateInfo == null) {
            cache.optionalUpdateAvailableCount = 0
        }
    }

    private fun applyOptionalUpdate(optionalUpdateInfo: OptionalUpdateInfo?) {
        // Info equal by == returns early, leaving the flow and the counter untouched.
        if (optionalUpdateInfo == cache.optionalUpdate)
            return
        val cachedOptionalUpdateVersion = cache.optionalUpdate?.version
        cache.optionalUpdate = optionalUpdateInfo
        optionalUpdateFlow.value = cache.optionalUpdate
        // Example: cached version 5, new version 6 with skipCount 3 sets the counter to 3; the
        // same version keeps the current count.
        if (cachedOptionalUpdateVersion != optionalUpdateInfo?.version && optionalUpdateInfo != null) {
            cache.optionalUpdateAvailableCount = optionalUpdateInfo.skipCount
        }
    }

    override fun shouldShowOptionalUpdate(): Boolean {
        return cache.optionalUpdateAvailableCount > 0
    }

    override fun shownOptionalUpdate(optionalUpdateInfo: OptionalUpdateInfo) {
        val newCount = (cache.optionalUpdateAvailableCount - 1)
        // The floor keeps the counter at zero when the prompt is shown again after it runs out.
        cache.optionalUpdateAvailableCount = newCount.coerceAtLeast(0)
    }


}
