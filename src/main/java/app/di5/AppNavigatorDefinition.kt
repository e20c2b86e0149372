/*
 * Koin definition returning a fresh AppNavigatorImpl as the AppNavigator; it reads nothing from
 * the scope or the parameters.
 */
package app.di5

import navigator.AppNavigatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.passenger.AppNavigator

internal object AppNavigatorDefinition : Function2<Scope, ParametersHolder, AppNavigator> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppNavigator {
        return AppNavigatorImpl()
    }
}
