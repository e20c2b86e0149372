package app.di6

import app.common.DispatcherProvider
import app.common.ErrorMapper
import app.passenger.UserRepository
import org.koin.core.scope.Scope
import app.user2.HasProfileUseCase
import org.koin.core.parameter.ParametersHolder

/**
 * Dependencies resolve in constructor order: dispatcher, error mapper, then user repository.
 */
val ThreeDepsFactoryDefinition: (Scope, ParametersHolder) -> HasProfileUseCase = { p0, p1 ->
    HasProfileUseCase(p0.get<DispatcherProvider>(),p0.get<ErrorMapper>(),p0.get<UserRepository>())
}
