/*
 * Lazily builds a single EventTracker on the first call and returns the cached instance
 * afterwards. The session id provider and last session holder are taken from their factory holders
 * when already set. Otherwise they are created from the referrer component's storage and written
 * back to those holders, so later users share the same instances.
 */
package events

import app.metrix.di.LastSessionHolder
import app.metrix.di.LastSessionHolderFactory
import app.metrix.di.SessionIdProvider
import app.metrix.di.SessionIdProviderFactory
import metrix.internal.UserConfigurationHolder
import network.NetworkInfoHelperHolder
import sdk.components.ComponentRegistry

internal object EventTrackerProvider {
    private var cachedEventTracker: EventTracker? = null
    fun getEventTracker(): EventTracker {
        if (cachedEventTracker == null) {
            cachedEventTracker = EventTracker(
                ServiceProvider.getService(),
                SessionIdProviderFactory.holder ?: SessionIdProvider(
                    ComponentRegistry.referrerComponent.metrixStorage()
                ).also { SessionIdProviderFactory.holder = it },
                ComponentRegistry.metrixInternalComponent.serverConfig(),
                UserConfigurationHolder.getInstance(),
                LastSessionHolderFactory.holder ?: LastSessionHolder(
                    ComponentRegistry.referrerComponent.metrixStorage()
                ).also { LastSessionHolderFactory.holder = it },
                NetworkInfoHelperHolder.getInstance(
                    ComponentRegistry.referrerComponent.context()
                )
            )
        }
        // The field is only ever assigned a non-null tracker, so the assertion holds once the
        // block above has run.
        return cachedEventTracker!!
    }

    fun get(): Any = getEventTracker()
}
