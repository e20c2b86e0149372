package app.di2

import app.pricing2.GetRideStatus
import app.ride2.RideExtraInfoUseCase
import app.scope.Scope

object SixDependencyFactoryDefinition : Function2<Scope, gp.a_2, RideExtraInfoUseCase> {
    override fun invoke(scope: Scope, parameters: gp.a_2): RideExtraInfoUseCase {
        // Exposed as RideExtraInfoUseCase; all six arguments are resolved by type, so adding a
        // constructor parameter requires a matching registration.
        return GetRideStatus(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
