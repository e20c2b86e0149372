package app.di2

import app.lorrorex.GallaRoShareRideReminderViewModel
import app.scope.Scope

object SixDependencyViewModelDefinition : Function2<Scope, gp.a_2, GallaRoShareRideReminderViewModel> {
    override fun invoke(scope: Scope, parameters: gp.a_2): GallaRoShareRideReminderViewModel {
        // All six constructor arguments are resolved by inferred type from the scope; parameters
        // are ignored.
        return GallaRoShareRideReminderViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

}
