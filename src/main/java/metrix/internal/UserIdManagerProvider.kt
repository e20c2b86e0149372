/*
 * Creates the single UserIdManager on first call, using the shared MetrixLifecycle and
 * LegacySupport and the referrer component's storage, caches it, and returns the same instance
 * afterwards; get returns it typed as Any.
 */
package metrix.internal

import sdk.components.ComponentRegistry
import lifecycle.LegacySupportProvider
import lifecycle.MetrixLifecycleProvider

internal object UserIdManagerProvider {
    private var userIdManager: UserIdManager? = null

    fun getUserIdManager(): UserIdManager =
        userIdManager ?: ComponentRegistry.referrerComponent.let {
            UserIdManager(
                metrixLifecycle = MetrixLifecycleProvider.getMetrixLifecycle(),
                legacySupport = LegacySupportProvider.getLegacySupport(),
                metrixStorage = it.metrixStorage()
            ).also { instance -> userIdManager = instance }
        }

    fun get(): Any = getUserIdManager()
}
