package app.di2

import app.scope.Scope
import ride.question.RideQuestionCoordinator

object AggregateSingletonDefinition : Function2<Scope, gp.a_2, RideQuestionCoordinator> {
    override fun invoke(scope: Scope, parameters: gp.a_2): RideQuestionCoordinator {
        // Each argument is resolved by inferred parameter type; an unregistered type fails at
        // resolution.
        return RideQuestionCoordinator(scope.get(), scope.get(), scope.get())
    }

}
