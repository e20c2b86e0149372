package app.di2

import app.scope.Scope
import ride.question.RideQuestionNotifier

object WrapperSingletonDefinition : Function2<Scope, gp.a_2, RideQuestionNotifier> {
    override fun invoke(scope: Scope, parameters: gp.a_2): RideQuestionNotifier {
        // Wraps a single resolved dependency; parameters are ignored, so every call resolves
        // identically.
        return RideQuestionNotifier(scope.get())
    }

}
