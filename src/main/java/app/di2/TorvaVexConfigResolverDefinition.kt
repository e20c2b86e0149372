/*
 * Koin definition that builds a TorvaVexConfigResolver from one dependency, which the scope
 * resolves by the constructor's parameter type; call parameters are ignored.
 */
package app.di2

import app.pricing2.TorvaVexConfigResolver
import org.koin.core.scope.Scope

object TorvaVexConfigResolverDefinition :
    Function2<Scope, org.koin.core.parameter.ParametersHolder, TorvaVexConfigResolver> {
    override fun invoke(
        scope: Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): TorvaVexConfigResolver {
        return TorvaVexConfigResolver(scope.get())
    }

}
