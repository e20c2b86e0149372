/*
 * Koin definition that builds ResendEmailVerificationUseCase around the UserRepository resolved
 * from the scope; the parameters holder is not used.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.passenger.UserRepository
import app.user2.ResendEmailVerificationUseCase

internal object ResendEmailVerificationUseCaseDefinition : Function2<Scope, ParametersHolder, ResendEmailVerificationUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ResendEmailVerificationUseCase {
        return ResendEmailVerificationUseCase(scope.get<UserRepository>())
    }
}
