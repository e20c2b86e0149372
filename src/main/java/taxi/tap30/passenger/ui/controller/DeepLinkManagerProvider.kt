/*
 * Deferred lookup that fetches DeepLinkManager from the Koin scope each time it is invoked, with
 * the stored qualifier and parameters; whether calls share one instance depends on how the scope
 * defines it.
 */
package taxi.tap30.passenger.ui.controller

import deeplink.DeepLinkManager
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class DeepLinkManagerProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<DeepLinkManager>(0), () -> DeepLinkManager {
    override fun invoke(): DeepLinkManager = scope.get(DeepLinkManager::class, qualifier, parameters)
}
