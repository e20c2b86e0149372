/*
 * Lazily creates one AdvertisingIdFetcher on the first request and returns that same instance
 * afterwards. get returns it typed as Any.
 */
package app.ads.identifier

import playservice.PlayServiceAdIdProvider

object AdvertisingIdFetcherProvider {
    private var instance :  AdvertisingIdFetcher? = null

    fun get(): Any = getFetcher()

    fun getFetcher(): AdvertisingIdFetcher {
        return instance ?: run {
            AdvertisingIdFetcher(PlayServiceAdIdProvider.get()).also {
                instance = it
            }
        }
    }


}
