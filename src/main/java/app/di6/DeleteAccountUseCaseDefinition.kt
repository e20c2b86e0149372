package app.di6

import account.deletion.DeleteAccountUseCase
import app.account.AccountManager2
import app.common.UseCaseExecutor
import app.common.PostExecutionThread
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Dependencies resolve in constructor order: work scheduler, result scheduler, then account manager;
 * parameters are unused.
 */
val DeleteAccountUseCaseDefinition: (Scope, ParametersHolder) -> DeleteAccountUseCase = { scope, _ ->
    DeleteAccountUseCase(scope.get<UseCaseExecutor>(),scope.get<PostExecutionThread>(),scope.get<AccountManager2>())
}
