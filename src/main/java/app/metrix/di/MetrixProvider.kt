package app.metrix.di

import events.EventTrackerProvider
import sdk.components.ComponentRegistry

object MetrixProvider {
    /**
     * Holds the shared SessionFlow; because the setter is public, an object assigned here before
     * the first getInstance call is returned as-is and nothing is built.
     */
    lateinit var instance: SessionFlow

    fun getInstance(): SessionFlow {
        // Builds the dependencies and the SessionFlow only on the first call, and every later call
        // gets the stored object.
        if (!::instance.isInitialized) {
            val eventTracker = EventTrackerProvider.getEventTracker()
            val metrixComponentConfig = ComponentRegistry.metrixInternalComponent.serverConfig()

            // The factory reads serverConfig() again and does not reuse metrixComponentConfig, so
            // these two may be different objects.
            val appLifecycleListener = AppLifecycleListenerFactory.appLifecycleListener()

            val sessionIdProvider = SessionIdProviderFactory.sessionIdProvider()

            // The context and the storage passed last both come from referrerComponent, not from
            // metrixInternalComponent.
            val context = ComponentRegistry.referrerComponent.context()
            val lastSessionHolder = LastSessionHolderFactory.lastSessionHolder()

            instance = SessionFlow(
                eventTracker,
                metrixComponentConfig,
                appLifecycleListener,
                sessionIdProvider,
                context,
                lastSessionHolder,
                ComponentRegistry.referrerComponent.metrixStorage()
            )
        }
        return instance
    }

    // Untyped accessor for the same shared instance.
    fun get(): Any {
        return getInstance()
    }
}
