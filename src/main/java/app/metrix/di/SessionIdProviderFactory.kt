/*
 * Lazily creates a single SessionIdProvider over the referrer component's storage and hands back
 * that instance on every later call or get().
 */
package app.metrix.di

import sdk.components.ComponentRegistry

object SessionIdProviderFactory {
    private var holder: SessionIdProvider? = null
    fun sessionIdProvider(): SessionIdProvider {
        if (holder == null) {
            holder = SessionIdProvider(ComponentRegistry.referrerComponent.metrixStorage())
        }
        return holder!!
    }

    operator fun get(): SessionIdProvider {
        return sessionIdProvider()
    }
}
