package app.di6

import account.deletion.DeleteAccountUseCase
import app.account.AccountManager2
import app.common.DispatcherProvider
import app.common.ErrorMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Dependencies resolve in constructor order: dispatcher, error mapper, then account manager;
 * parameters are unused.
 */
val ThreeDepsServiceDefinition: (Scope, ParametersHolder) -> DeleteAccountUseCase = { p0 ,p1 ->
    DeleteAccountUseCase(p0.get<DispatcherProvider>(),p0.get<ErrorMapper>(),p0.get<AccountManager2>())
}
