/*
 * Applies settings from the application manifest: the required appId goes to AppIdStore, and the
 * optional tracker token, store, signature and device-id flag go into the injected
 * UserConfiguration and Authentication.
 */
package metrix.internal

import android.util.Log
import ir.dorravo.MetrixManifestException
import lifecycle.AppIdStore
import utils.ManifestReader

internal class ManifestConfigurator(
    private val manifestReader: ManifestReader,
    private val userConfiguration: UserConfiguration,
    private val authentication: Authentication
) {
    @Throws(MetrixManifestException::class)
    fun configure() {
        // A missing or blank appId logs a warning and throws before any other key is read; the let
        // lambda returns Unit, so the elvis branch runs only when the key is absent.
        manifestReader.readString("metrix_appId")?.let {
            if (it.isBlank()) {
                Log.w("Metrix", "Invalid appId provided in application manifest")
                throw MetrixManifestException("Invalid appId provided in application manifest")
            } else {
                AppIdStore.appId = it
            }
        } ?: Log.w("Metrix", "Unable to find appId in application manifest").also {
            throw MetrixManifestException("Unable to find appId in application manifest")
        }
        manifestReader.readNonEmptyString("metrix_trackerToken")?.let {
            userConfiguration.trackerToken = it
        }
        manifestReader.readNonEmptyString("metrix_storeName")?.let {
            userConfiguration.store = it
        }
        manifestReader.readNonEmptyString("metrix_signature")?.let {
            authentication.setAppSecret(it)
        }
        // Without this key, device-id collection is set to enabled.
        manifestReader.readBoolean("metrix_deviceId_collection_enabled", true)
            .let {
                userConfiguration.deviceIdCollectionEnabled = it
            }
    }
}
