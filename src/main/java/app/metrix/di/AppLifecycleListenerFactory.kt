/*
 * Lazily builds one AppLifecycleListener from the registry's lifecycle and server config
 * components and returns that same instance on later calls; get() does the same as
 * appLifecycleListener().
 */
package app.metrix.di

import sdk.components.ComponentRegistry

object AppLifecycleListenerFactory {
    private var holder: AppLifecycleListener? = null
    fun appLifecycleListener(): AppLifecycleListener {
        if (holder == null) {
            holder = AppLifecycleListener(
                ComponentRegistry.lifecycleComponent.lifecycle(),
                ComponentRegistry.metrixInternalComponent.serverConfig()
            )
        }
        return holder!!
    }

    operator fun get(): AppLifecycleListener {
        return appLifecycleListener()
    }
}
