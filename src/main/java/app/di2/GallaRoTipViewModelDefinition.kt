/*
 * Koin definition that builds a GallaRoTipViewModel from five dependencies. Each is resolved from
 * the scope by the type of the matching constructor parameter, in declaration order.
 */
package app.di2

import app.ride.tip.GallaRoTipViewModel
import org.koin.core.scope.Scope

object GallaRoTipViewModelDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, GallaRoTipViewModel> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): GallaRoTipViewModel {
        return GallaRoTipViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
