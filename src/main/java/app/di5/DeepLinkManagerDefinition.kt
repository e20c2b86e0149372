/*
 * Supplies DeepLinkHandler as the DeepLinkManager implementation; it takes no dependencies, so the
 * scope and any passed parameters go unread.
 */
package app.di5

import app.ui.util.DeepLinkHandler
import deeplink.DeepLinkManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeepLinkManagerDefinition : (Scope, ParametersHolder) -> DeepLinkManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeepLinkManager {
        return DeepLinkHandler()
    }
}
