package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.usecase.ProfileStreamUseCase
import profile.usecase.ProfileStreamUseCaseImpl

/**
 * Binds the interface to its implementation, so consumers depend only on ProfileStreamUseCase.
 */
internal object ProfileStreamUseCaseFactory : (Scope, ParametersHolder) -> ProfileStreamUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileStreamUseCase {
        return ProfileStreamUseCaseImpl(
            scope.get(),
            scope.get()
        )
    }
}
