/*
 * Builds the UpdateProfile use case from four dependencies resolved from the scope; RideModule
 * registers it as a factory, so each injection gets a new instance.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.usecase.UpdateProfile

internal object UpdateProfileFactory : (Scope, ParametersHolder) -> UpdateProfile {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateProfile {
        return UpdateProfile(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
