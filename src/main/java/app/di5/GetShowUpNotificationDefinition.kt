/*
 * Constructs GetShowUpNotification from five dependencies, each fetched from the scope by the type
 * of its constructor slot.
 */
package app.di5

import app.notification2.GetShowUpNotification
import org.koin.core.scope.Scope

object GetShowUpNotificationDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetShowUpNotification> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): GetShowUpNotification {
        // If any of those five types has no binding, resolution fails here.
        return GetShowUpNotification(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
