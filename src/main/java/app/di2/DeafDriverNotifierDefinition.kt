/*
 * Koin definition that builds a DeafDriverNotifier from its one dependency, resolved from the
 * scope by the constructor's parameter type.
 */
package app.di2

import app.pricing2.DeafDriverNotifier
import org.koin.core.scope.Scope

object DeafDriverNotifierDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, DeafDriverNotifier> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): DeafDriverNotifier {
        return DeafDriverNotifier(scope.get())
    }

}
