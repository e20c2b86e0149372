/*
 * Koin definition that builds an AnswerRideQuestionUseCase from two dependencies, which the scope
 * resolves by the constructor's parameter types; call parameters are ignored.
 */
package app.di2

import org.koin.core.scope.Scope
import ride.question.AnswerRideQuestionUseCase

object AnswerRideQuestionUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, AnswerRideQuestionUseCase> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): AnswerRideQuestionUseCase {
        return AnswerRideQuestionUseCase(scope.get(), scope.get())
    }

}
