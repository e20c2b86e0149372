package app.di6

import app.common.UseCaseExecutor
import app.common.PostExecutionThread
import app.passenger.UserRepository
import org.koin.core.scope.Scope
import app.user2.HasProfileUseCase
import org.koin.core.parameter.ParametersHolder

/**
 * Dependencies resolve in constructor order: work scheduler, result scheduler, then user repository.
 */
val HasProfileUseCaseDefinition: (Scope, ParametersHolder) -> HasProfileUseCase = { scope, _ ->
    HasProfileUseCase(scope.get<UseCaseExecutor>(),scope.get<PostExecutionThread>(),scope.get<UserRepository>())
}
