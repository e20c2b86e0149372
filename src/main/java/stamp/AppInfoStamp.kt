/*
 * Builds the application-info stamp. It fetches the registered Metrix component and reads the
 * version code and application details from its app-details provider. It returns them with fixed
 * strings as a map, which BaseStampProvider serializes.
 */
package stamp

import app.metrix.ComponentRegistry
import ir.dorravo.internal.MetrixException
import sdk.components.Metrix

internal object AppInfoStamp : BaseStampProvider() {

    private lateinit var metrix: Metrix
    
    override fun getType() = EventType.APP_INFO_STAMP

    override fun collectData(): Map<String, Any?> {
        // Throws MetrixException when no Metrix component is registered, so no partial map is
        // produced.
        metrix = ComponentRegistry.getComponent(Metrix::class.java)
                ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val appDetailsProvider = metrix.appDetailsProvider()
        // When the details are null, every key derived from them becomes null, but versionCode is
        // still read.
        val appDetails = appDetailsProvider.getApplicationDetails()

        return mapOf(
                "versionCode" to appDetailsProvider.getApplicationVersionCode(),
                "versionName" to appDetails?.appVersion,
                "packageName" to appDetails?.packageName,
                "sdkVersion" to "1.3.0",
                "fit" to  appDetails?.installationTime,
                "lut" to appDetails?.lastUpdateTime,
                "engineName" to "android",
                "installer" to  appDetails?.installer
                )
    }
}
