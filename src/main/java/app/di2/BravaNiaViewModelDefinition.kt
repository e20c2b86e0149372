/*
 * Koin definition that builds a BravaNiaViewModel from three scope dependencies, each resolved by
 * the type the constructor expects at that position.
 */
package app.di2

import bravania.BravaNiaViewModel
import org.koin.core.scope.Scope

object BravaNiaViewModelDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, BravaNiaViewModel> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): BravaNiaViewModel {
        return BravaNiaViewModel(scope.get(), scope.get(), scope.get())
    }

}
