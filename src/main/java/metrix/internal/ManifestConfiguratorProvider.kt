/*
 * Builds one ManifestConfigurator on first call from the registry's manifest reader and the shared
 * UserConfiguration and Authentication singletons, caches it, and returns that instance
 * afterwards; get returns it typed as Any.
 */
package metrix.internal

import sdk.components.ComponentRegistry

internal object ManifestConfiguratorProvider {
    private var manifestConfigurator: ManifestConfigurator? = null

    fun getManifestConfigurator(): ManifestConfigurator =
        manifestConfigurator ?: ManifestConfigurator(
            manifestReader = ComponentRegistry.metrixInternalComponent.manifestReader(),
            userConfiguration = UserConfigurationProvider.getUserConfiguration(),
            authentication = AuthenticationProvider.getAuthentication()
        ).also { manifestConfigurator = it }

    fun get(): Any = getManifestConfigurator()
}
