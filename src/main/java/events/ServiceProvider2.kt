/*
 * Lazily builds one PostOffice from the session, the stamp list factory, the ad id, the user id
 * manager and services from the component registry. Later calls return that same object.
 */
package events

import adid.AdIdProvider
import metrix.internal.UserIdManagerProvider
import sdk.components.ComponentRegistry

/**
 * Provides a singleton instance of [PostOffice]
 */
internal object ServiceProvider2 {

    lateinit var instance: PostOffice

    fun getService(): PostOffice {
        // The first call creates the instance, so SessionProvider and the component registry must
        // be ready by then.
        if (!::instance.isInitialized) {
            instance = PostOffice(
                session = SessionProvider.getSession(),
                stampListFactory = StampListProvider.getStampList(),
                serverConfig = ComponentRegistry.metrixInternalComponent.serverConfig(),
                adIdHolder = AdIdProvider.getAdId(),
                userIdManager = UserIdManagerProvider.getUserIdManager(),
                context = ComponentRegistry.referrerComponent.context(),
                globalLifecycle = ComponentRegistry.metrixInternalComponent.globalLifecycle(),
                referrerLifecycle = ComponentRegistry.referrerComponent.referrerLifecycle(),
                storage = ComponentRegistry.referrerComponent.metrixStorage(),
                moshi = ComponentRegistry.metrixInternalComponent.metrixMoshi()
            )
        }
        return instance
    }

    /**
     * Untyped accessor returning the same instance as getService.
     */
    fun get(): Any = getService()
}
