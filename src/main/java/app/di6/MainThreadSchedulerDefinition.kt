package app.di6

import app.common.MainThreadSchedulerProvider
import app.scope.Scope

/**
 * Returns a provider that defers the scheduler lookup until it is asked.
 */
val MainThreadSchedulerDefinition: Function2<Scope, gp.a_2, MainThreadSchedulerProvider> =
    { _, _ ->
        MainThreadSchedulerProvider {
            yi.a_2.mainThread()
        }
    }
