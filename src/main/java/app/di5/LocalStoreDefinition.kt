package app.di5

import api.models.Navigator
import app.deeplink2.DeepLinkNavigator
import app.scope.Scope

/**
 * The scope and parameters go unused; every call returns a fresh DeepLinkNavigator.
 */
object LocalStoreDefinition : Function2<Scope, gp.a_2, Navigator> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): Navigator {
        return DeepLinkNavigator()
    }
}
