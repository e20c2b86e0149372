package app.di5

import app.scope.Scope
import valdeTro.ValdeTroMicroService

/**
 * Four constructor arguments resolved by type, so each needs exactly one binding in the scope.
 */
object TripRepositoryDefinition : Function2<Scope, gp.a_2, ValdeTroMicroService> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): ValdeTroMicroService {
        return ValdeTroMicroService(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
