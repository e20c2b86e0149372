/*
 * Lazily creates one OaidFetcher and caches it. The fetcher gets the connection from
 * OaidConnectorHolder, so both holders share one binding.
 */
package device.oaid

import sdk.components.ComponentRegistry

// Singleton Holder
object OaidFetcherHolder {

    private var fetcher: OaidFetcher? = null

    fun getFetcher(): OaidFetcher {
        return fetcher ?: OaidFetcher(
            openDeviceIdentifierConnector = OaidConnectorHolder.getConnector(),
            context = ComponentRegistry.referrerComponent.context()
        ).also {
            fetcher = it
        }
    }

    fun get(): Any = getFetcher()
}
