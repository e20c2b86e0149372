/*
 * Builds the referrer stamp from the Metrix component's referrer provider. Because it extends
 * MapStampProvider, the referrer data is read again on each serialization.
 */
package stamp

import app.metrix.ComponentRegistry
import ir.dorravo.internal.MetrixException
import sdk.components.Metrix

internal object ReferrerInfoStamp : MapStampProvider() {

    private lateinit var metrix: Metrix

    override fun getType() = EventType.REFERRER_INFO_STAMP

    override fun collectData(): Map<String, Any?> {
        // Throws MetrixException when no Metrix component is registered.
        metrix = ComponentRegistry.getComponent(Metrix::class.java)
                ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val referrerProvider = metrix.referrerProvider()

        // The four referrer fields are copied unchanged into the map.
        val referrerData = referrerProvider.getReferrerData()
        return mapOf(
                "available" to referrerData.availability,
                "ibt" to referrerData.installBeginTime,
                "referralTime" to referrerData.referralTime,
                "referrer" to referrerData.referrer
        )
    }
}
