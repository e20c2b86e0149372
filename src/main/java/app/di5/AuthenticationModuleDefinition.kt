/*
 * Registers LoggedInViewModel with Koin. AuthenticationViewModelFactory builds it from four
 * dependencies resolved by type in the requesting scope: the next-step provider, the dispatcher
 * provider, the user status store and the logout use case. No definition parameters are read, so
 * callers request it without arguments.
 */
package app.di5

import dispatcher.CoroutineDispatcherProvider
import app.passenger.LoggedInViewModel
import app.navigation.NextStepProvider
import app.user.UserStatusStore
import app.user2.LogoutUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthenticationModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.viewModel<LoggedInViewModel>(
            null,
            AuthenticationModuleDefinition.AuthenticationViewModelFactory
        )
    }

    object AuthenticationViewModelFactory : Function2<Scope, ParametersHolder, LoggedInViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): LoggedInViewModel = LoggedInViewModel(
            scope.get<NextStepProvider>(NextStepProvider::class, null, null),
            scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null),
            scope.get<UserStatusStore>(UserStatusStore::class, null, null),
            scope.get<LogoutUseCase>(LogoutUseCase::class, null, null)
        )
    }
}
