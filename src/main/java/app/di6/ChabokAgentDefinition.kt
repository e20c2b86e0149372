/*
 * Builds a ChabokPushManager as the ChabokAgent, filling its three constructor arguments by
 * type-inferred lookups in the Koin scope.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import push.ChabokAgent
import push.ChabokPushManager

object ChabokAgentDefinition : Function2<Scope, ParametersHolder, ChabokAgent> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ChabokAgent = ChabokPushManager(scope.get(), scope.get(), scope.get())
}
