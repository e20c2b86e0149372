/*
 * Koin definition that builds a GallaRoBadgesState from two scope-resolved dependencies, ignoring
 * any parameters passed at the call site.
 */
package app.di2

import app.pricing2.GallaRoBadgesState
import org.koin.core.scope.Scope

object GallaRoBadgesStateDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, GallaRoBadgesState> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): GallaRoBadgesState {
        return GallaRoBadgesState(scope.get(), scope.get())
    }

}
