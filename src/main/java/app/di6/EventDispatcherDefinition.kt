/*
 * Builds a PushMessageDispatcher as the EventDispatcher; each of its five constructor arguments is
 * resolved from the Koin scope by the type Kotlin infers.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import app.notification.EventDispatcher
import app.notification.PushMessageDispatcher
import org.koin.core.scope.Scope

object EventDispatcherDefinition : Function2<Scope, ParametersHolder, EventDispatcher> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): EventDispatcher =
            PushMessageDispatcher(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
