package app.di2

import org.koin.core.scope.Scope
import ride.question.RideQuestionStateHolder

object DefaultSingletonDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RideQuestionStateHolder> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): RideQuestionStateHolder {
        // Created with no dependencies and independent of the scope and parameters.
        return RideQuestionStateHolder()
    }

}
