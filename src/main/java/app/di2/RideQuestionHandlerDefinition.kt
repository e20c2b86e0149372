/*
 * Koin definition that builds a RideQuestionHandler from two dependencies, which the scope
 * resolves by the types of its constructor parameters.
 */
package app.di2

import org.koin.core.scope.Scope
import ride.question.RideQuestionHandler

object RideQuestionHandlerDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RideQuestionHandler> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): RideQuestionHandler {
        return RideQuestionHandler(scope.get(), scope.get())
    }

}
