package app.di2

import org.koin.core.scope.Scope
import ride.question.RideQuestionNotifier

object WrapperSingletonDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RideQuestionNotifier> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): RideQuestionNotifier {
        // Wraps a single resolved dependency; parameters are ignored, so every call resolves
        // identically.
        return RideQuestionNotifier(scope.get())
    }

}
