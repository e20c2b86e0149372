package app.metrix.di

import events.EventTrackerProvider
import sdk.components.ComponentRegistry

object MetrixProvider {
    /**
     * Reading this field directly before getInstance() has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var instance: SessionFlow

    fun getInstance(): SessionFlow {
        // Builds the SessionFlow on first call and reuses it after that. The check is not
        // synchronized, so two threads racing the first call can each build one and the last
        // assignment wins.
        if (!::instance.isInitialized) {
            val eventTracker = EventTrackerProvider.getEventTracker()
            val metrixComponentConfig = ComponentRegistry.metrixInternalComponent.serverConfig()

            // serverConfig() is read again here and not reused from metrixComponentConfig, so
            // these two may be different objects.
            val appLifecycleListener = AppLifecycleListenerFactory.create(
                ComponentRegistry.lifecycleComponent.lifecycle(),
                ComponentRegistry.metrixInternalComponent.serverConfig()
            )

            val sessionIdProvider = SessionIdProviderFactory.create(
                ComponentRegistry.referrerComponent.metrixStorage()
            )

            val context = ComponentRegistry.referrerComponent.context()
            val lastSessionHolder = LastSessionHolderFactory.create(ComponentRegistry.referrerComponent.metrixStorage())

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
