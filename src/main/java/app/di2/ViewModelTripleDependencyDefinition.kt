package app.di2

import bravania.BravaNiaViewModel
import app.scope.Scope

object ViewModelTripleDependencyDefinition : Function2<Scope, gp.a_2, BravaNiaViewModel> {
    override fun invoke(scope: Scope, parameters: gp.a_2): BravaNiaViewModel {
        // Three dependencies are resolved by constructor parameter type; injected parameters are
        // never read here.
        return BravaNiaViewModel(scope.get(), scope.get(), scope.get())
    }

}
