package app.di2

import org.koin.core.scope.Scope
import ride.question.RideQuestionCoordinator

object AggregateSingletonDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RideQuestionCoordinator> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): RideQuestionCoordinator {
        // Each argument is resolved by inferred parameter type; an unregistered type fails at
        // resolution.
        return RideQuestionCoordinator(scope.get(), scope.get(), scope.get())
    }

}
