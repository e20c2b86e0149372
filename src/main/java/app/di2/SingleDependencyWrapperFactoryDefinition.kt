package app.di2

import app.pricing2.TorvaVexConfigResolver
import app.scope.Scope

object SingleDependencyWrapperFactoryDefinition :
    Function2<Scope, gp.a_2, TorvaVexConfigResolver> {
    override fun invoke(
        scope: Scope,
        parameters: gp.a_2
    ): TorvaVexConfigResolver {
        // Builds the resolver from one scoped dependency; the injected parameters are unused.
        return TorvaVexConfigResolver(scope.get())
    }

}
