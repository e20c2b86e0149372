package app.di5

import app.account.AccountManager2
import accountdata.AccountServiceImpl
import accountservice.AccountService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.passenger.UserRepository

/**
 * Exposes AccountServiceImpl as AccountService.
 */
internal object TwoDependencyFactoryDefinition : Function2<Scope, ParametersHolder, AccountService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountService {
        // The user repository comes first and the account manager second. These are positional, so
        // keep this order.
        return AccountServiceImpl(
            scope.get<UserRepository>(),
            scope.get<AccountManager2>(),
        )
    }
}
