/*
 * Builds a LogoutUseCase by resolving each of its eighteen constructor arguments from the Koin
 * scope, with the type for each lookup inferred from the matching constructor parameter.
 */
package app.di5

import app.user2.LogoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogoutUseCaseFactory : (Scope, ParametersHolder) -> LogoutUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogoutUseCase {
        // Every one of these types needs a loaded definition, or Koin throws when this factory
        // runs rather than at module load.
        return LogoutUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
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
