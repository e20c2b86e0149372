/*
 * Lazily creates the one ReferrerStore over Metrix storage; the other referrer providers take
 * their store from here, sharing it.
 */
package app.referrer

import core.MetrixComponentHolder

internal object ReferrerStoreProvider {

    private var storeInstance: ReferrerStore? = null

    internal fun getStore(): ReferrerStore {
        if (storeInstance == null) storeInstance =
            ReferrerStore(MetrixComponentHolder.metrixInternalComponent.metrixStorage())
        return storeInstance!!
    }

    fun get(): Any = getStore()

}
