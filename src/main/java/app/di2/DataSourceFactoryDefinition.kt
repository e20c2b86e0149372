package app.di2

import app.pricing2.DeafnessNotifier
import app.scope.Scope

object DataSourceFactoryDefinition : Function2<Scope, gp.a_2, DeafnessNotifier> {
    override fun invoke(scope: Scope, parameters: gp.a_2): DeafnessNotifier {
        // Resolves its sole dependency by type from the scope.
        return DeafnessNotifier(scope.get())
    }

}
