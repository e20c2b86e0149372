package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import app.notification.EventDispatcher
import app.notification.PushMessageDispatcher
import org.koin.core.scope.Scope

/**
 * All five constructor arguments come from the scope, each resolved by its parameter type.
 */
object MultiDependencyServiceDefinition : Function2<Scope, a_2, EventDispatcher> {
    override operator fun invoke(scope: Scope, parameters: a_2): EventDispatcher =
            PushMessageDispatcher(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
