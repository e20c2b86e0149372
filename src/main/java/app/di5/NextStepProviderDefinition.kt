/*
 * Koin definition exposing NextStepResolver as the NextStepProvider, built from the UserRepository
 * and AccountManager2 resolved from the scope.
 */
package app.di5

import app.account.AccountManager2
import auth.flow.NextStepResolver
import app.navigation.NextStepProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.passenger.UserRepository

/**
 * Exposes NextStepResolver as NextStepProvider.
 */
internal object NextStepProviderDefinition : Function2<Scope, ParametersHolder, NextStepProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NextStepProvider {
        // Arguments are positional: the repository comes first, then the account manager.
        return NextStepResolver(
            scope.get<UserRepository>(),
            scope.get<AccountManager2>(),
        )
    }
}
