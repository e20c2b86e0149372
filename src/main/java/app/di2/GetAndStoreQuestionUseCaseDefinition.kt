/*
 * Koin definition that builds a GetAndStoreQuestionUseCase from three dependencies, which the
 * scope resolves by constructor parameter type; call-time parameters are not used.
 */
package app.di2

import org.koin.core.scope.Scope
import ride.question.GetAndStoreQuestionUseCase

object GetAndStoreQuestionUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetAndStoreQuestionUseCase> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): GetAndStoreQuestionUseCase {
        return GetAndStoreQuestionUseCase(scope.get(), scope.get(), scope.get())
    }

}
