/*
 * Koin definition that builds a DeafnessNotifier from its one dependency, resolved from the scope
 * by the constructor's parameter type.
 */
package app.di2

import app.pricing2.DeafnessNotifier
import org.koin.core.scope.Scope

object DeafnessNotifierDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, DeafnessNotifier> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): DeafnessNotifier {
        return DeafnessNotifier(scope.get())
    }

}
