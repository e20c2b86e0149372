/*
 * Lazily creates one OaidServiceConnection on first request, using the referrer component's
 * context, and returns that same cached instance on every later call.
 */
package device.oaid

import sdk.components.ComponentRegistry

object OaidConnectorHolder {

    private var connector: OaidServiceConnection? = null

    fun getConnector(): OaidServiceConnection {
        return connector ?: OaidServiceConnection(
            context = ComponentRegistry.referrerComponent.context()
        ).also {
            connector = it
        }
    }

    fun get(): Any = getConnector()
}
