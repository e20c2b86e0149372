/*
 * Builds UpdateProfilePicture from two dependencies resolved by type from the scope; RideModule
 * registers it as a factory, so each resolution creates a new instance.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.usecase.UpdateProfilePicture

internal object UpdateProfilePictureFactory : (Scope, ParametersHolder) -> UpdateProfilePicture {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateProfilePicture {
        return UpdateProfilePicture(
            scope.get(),
            scope.get()
        )
    }
}
