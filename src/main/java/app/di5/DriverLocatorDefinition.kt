package app.di5

import app.notification2.GetShowUpNotification
import app.scope.Scope

/**
 * Five dependencies come from the scope; a missing binding fails this resolution.
 */
object DriverLocatorDefinition : Function2<Scope, gp.a_2, GetShowUpNotification> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): GetShowUpNotification {
        return GetShowUpNotification(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
