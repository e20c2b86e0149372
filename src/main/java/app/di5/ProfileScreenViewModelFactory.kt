package app.di5

import app.resources10.ProfileViewModel
import parameters.ParametersHolder
import app.scope.Scope

/**
 * Nine dependencies resolved purely by type; adding or reordering constructor parameters needs no
 * change here if types stay distinct.
 */
internal object ProfileScreenViewModelFactory : (Scope, ParametersHolder) -> ProfileViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileViewModel {
        return ProfileViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
