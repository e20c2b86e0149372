/*
 * Answers Navigator requests with a new DeepLinkNavigator, which needs nothing from the scope or
 * the parameters.
 */
package app.di5

import api.models.Navigator
import app.deeplink2.DeepLinkNavigator
import org.koin.core.scope.Scope

object NavigatorDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, Navigator> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): Navigator {
        return DeepLinkNavigator()
    }
}
