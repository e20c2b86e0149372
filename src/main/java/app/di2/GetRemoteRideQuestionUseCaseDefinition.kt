/*
 * Koin definition that builds a GetRemoteRideQuestionUseCase from one dependency, which the scope
 * resolves by the constructor's parameter type; call parameters are ignored.
 */
package app.di2

import org.koin.core.scope.Scope
import ride.question.GetRemoteRideQuestionUseCase

object GetRemoteRideQuestionUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetRemoteRideQuestionUseCase> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): GetRemoteRideQuestionUseCase {
        return GetRemoteRideQuestionUseCase(scope.get())
    }

}
