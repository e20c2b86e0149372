package app.di5

import app.ui.util.DeepLinkHandler
import deeplink.DeepLinkManager
import parameters.ParametersHolder
import app.scope.Scope

/**
 * Takes no dependencies and ignores parameters, so resolving it never fails on missing bindings.
 */
internal object DefaultStoreSingleFactory : (Scope, ParametersHolder) -> DeepLinkManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeepLinkManager {
        return DeepLinkHandler()
    }
}
