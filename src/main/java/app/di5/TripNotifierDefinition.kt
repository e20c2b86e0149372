package app.di5

import app.notification2.GetShowUpWaitingTimer
import app.scope.Scope

/**
 * Two dependencies resolved by type; the definition parameters are never read.
 */
object TripNotifierDefinition : Function2<Scope, gp.a_2, GetShowUpWaitingTimer> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): GetShowUpWaitingTimer {
        return GetShowUpWaitingTimer(
            scope.get(),
            scope.get()
        )
    }
}
