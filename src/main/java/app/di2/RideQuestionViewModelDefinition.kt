/*
 * Koin definition that builds a RideQuestionViewModel from seven scope lookups. Each untyped
 * scope.get() takes its type from the constructor parameter in the same position, so all seven
 * types must be registered for resolution to succeed.
 */
package app.di2

import org.koin.core.scope.Scope
import ride.question.RideQuestionViewModel

object RideQuestionViewModelDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RideQuestionViewModel> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): RideQuestionViewModel {
        return RideQuestionViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
