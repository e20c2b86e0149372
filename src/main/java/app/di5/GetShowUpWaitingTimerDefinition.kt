/*
 * Provides GetShowUpWaitingTimer built from two scope-resolved collaborators. Nothing from the
 * caller's parameters is used, so every request is built the same way.
 */
package app.di5

import app.notification2.GetShowUpWaitingTimer
import org.koin.core.scope.Scope

object GetShowUpWaitingTimerDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetShowUpWaitingTimer> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): GetShowUpWaitingTimer {
        return GetShowUpWaitingTimer(
            scope.get(),
            scope.get()
        )
    }
}
