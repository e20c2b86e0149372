package app.di2

import app.ride.tip.GallaRoTipViewModel
import app.scope.Scope

object FivePartViewModelDefinition : Function2<Scope, gp.a_2, GallaRoTipViewModel> {
    override fun invoke(scope: Scope, parameters: gp.a_2): GallaRoTipViewModel {
        // Five dependencies are resolved by type from the scope; parameters are never read.
        return GallaRoTipViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
