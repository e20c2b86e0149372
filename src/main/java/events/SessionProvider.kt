/*
 * Lazily creates one EventStore from the config, Moshi and the context, then returns it on every
 * later call.
 */
package events

import config.ConfigProvider
import sdk.components.ComponentRegistry

/**
 * Provides a singleton instance of [EventStore]
 */
internal object SessionProvider {

    lateinit var instance: EventStore

    fun getSession(): EventStore {
        if (!::instance.isInitialized) {
            instance = EventStore(
                ConfigProvider.getConfig(),
                ComponentRegistry.metrixInternalComponent.metrixMoshi(),
                ComponentRegistry.referrerComponent.context()
            )
        }
        return instance
    }

    /**
     * Untyped accessor for the same EventStore as getSession.
     */
    fun get(): Any = getSession()
}
