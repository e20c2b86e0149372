/*
 * Koin definition that hands out the dispatcher provider made by the coroutineDispatcherProvider()
 * factory function, ignoring the scope and the parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dispatcher.CoroutineDispatcherProvider
import dispatcher.coroutineDispatcherProvider

internal object CoroutineDispatcherDefinition : Function2<Scope, ParametersHolder, CoroutineDispatcherProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CoroutineDispatcherProvider {
        return coroutineDispatcherProvider()
    }
}
