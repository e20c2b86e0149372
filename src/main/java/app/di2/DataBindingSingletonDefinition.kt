package app.di2

import app.scope.Scope
import ride.question.RideQuestionHandler

object DataBindingSingletonDefinition : Function2<Scope, gp.a_2, RideQuestionHandler> {
    override fun invoke(scope: Scope, parameters: gp.a_2): RideQuestionHandler {
        // Two dependencies are resolved by constructor parameter type from the scope.
        return RideQuestionHandler(scope.get(), scope.get())
    }

}
