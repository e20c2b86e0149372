/*
 * Lazily builds and caches the single c_2 instance, wiring it from the session-id provider, the
 * user info holder, the referrer component's lifecycle, referrer, context and storage, and the
 * application info helper; later calls reuse it.
 */
package metrix.internal

import sdk.components.ComponentRegistry
import identity.UserInfoHolderProvider
import ir.dorravo.c_2
import app.metrix.di.SessionIdProviderFactory

internal object MetrixProvider {
    private var metrix: c_2? = null

    fun getMetrix(): c_2 =
        metrix ?: ComponentRegistry.referrerComponent.let {
            c_2(
                SessionIdProviderFactory.sessionIdProvider(),
                UserInfoHolderProvider.getUserInfoHolder(),
                it.referrerLifecycle(),
                it.referrer(),
                it.context(),
                ComponentRegistry.metrixInternalComponent.applicationInfoHelper(),
                it.metrixStorage()
            ).also { instance -> metrix = instance }
        }

    fun get(): Any = getMetrix()
}
