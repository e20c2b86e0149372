/*
 * Koin definition returning a fresh RateNavigatorImpl as the RateNavigator; neither the scope nor
 * the parameters are read.
 */
package app.di5

import navigator.RateNavigatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.passenger.RateNavigator

internal object RateNavigatorDefinition : Function2<Scope, ParametersHolder, RateNavigator> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RateNavigator {
        return RateNavigatorImpl()
    }
}
