package app.di2

import app.scope.Scope
import ride.question.RideQuestionViewModel

object SevenDependencyViewModelDefinition : Function2<Scope, gp.a_2, RideQuestionViewModel> {
    override fun invoke(scope: Scope, parameters: gp.a_2): RideQuestionViewModel {
        // Seven arguments come from the scope by inferred type; each must be registered or
        // resolution throws at creation time.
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
