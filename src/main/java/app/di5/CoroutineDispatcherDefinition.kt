package app.di5

import coroutines.CoroutineDispatcherProvider
import dispatchers.CoroutineDispatcherFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes the dispatcher provider from CoroutineDispatcherFactory rather than constructing one, so
 * every lookup goes through that factory.
 */
internal object CoroutineDispatcherDefinition : Function2<Scope, ParametersHolder, CoroutineDispatcherProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CoroutineDispatcherProvider {
        return CoroutineDispatcherFactory.coroutineDispatcherProvider()
    }
}
