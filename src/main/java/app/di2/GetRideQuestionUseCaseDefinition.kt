/*
 * Koin definition that builds a GetRideQuestionUseCase from three dependencies, each resolved from
 * the scope by the matching constructor parameter's type.
 */
package app.di2

import org.koin.core.scope.Scope
import ride.question.GetRideQuestionUseCase

object GetRideQuestionUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetRideQuestionUseCase> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): GetRideQuestionUseCase {
        return GetRideQuestionUseCase(scope.get(), scope.get(), scope.get())
    }

}
