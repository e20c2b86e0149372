package app.di5

import dispatcher.CoroutineDispatcherProvider
import dispatcher.coroutineDispatcherProvider
import parameters.ParametersHolder
import app.scope.Scope

/**
 * Takes the dispatcher provider from CoroutineDispatcherFactory rather than constructing one, so
 * every lookup goes through that factory.
 */
internal object CoroutineDispatcherDefinition : Function2<Scope, ParametersHolder, CoroutineDispatcherProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CoroutineDispatcherProvider {
        return coroutineDispatcherProvider()
    }
}
