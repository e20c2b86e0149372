package app.di2

import app.scope.Scope
import ride.question.RideQuestionStateHolder

object DefaultSingletonDefinition : Function2<Scope, gp.a_2, RideQuestionStateHolder> {
    override fun invoke(scope: Scope, parameters: gp.a_2): RideQuestionStateHolder {
        // Created with no dependencies and independent of the scope and parameters.
        return RideQuestionStateHolder()
    }

}
