/*
 * Koin definition returning a fresh ChatNavigatorImpl as the ChatNavigator, with no scope lookups
 * and no parameters used.
 */
package app.di5

import navigator.ChatNavigatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.passenger.ChatNavigator

internal object ChatNavigatorDefinition : Function2<Scope, ParametersHolder, ChatNavigator> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChatNavigator {
        return ChatNavigatorImpl()
    }
}
