package app.di2

import app.pricing2.GallaRoBadgesState
import app.scope.Scope

object PairFactoryDefinition2 : Function2<Scope, gp.a_2, GallaRoBadgesState> {
    override fun invoke(scope: Scope, parameters: gp.a_2): GallaRoBadgesState {
        // Both arguments are resolved by type; parameters are not consulted.
        return GallaRoBadgesState(scope.get(), scope.get())
    }

}
