package app.di2

import app.scope.Scope
import ride.question.AnswerRideQuestionUseCase

object PairSingletonDefinition : Function2<Scope, gp.a_2, AnswerRideQuestionUseCase> {
    override fun invoke(scope: Scope, parameters: gp.a_2): AnswerRideQuestionUseCase {
        // Two dependencies are resolved by type; reordering constructor parameters needs no change
        // here.
        return AnswerRideQuestionUseCase(scope.get(), scope.get())
    }

}
