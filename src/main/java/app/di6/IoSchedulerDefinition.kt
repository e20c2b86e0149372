package app.di6

import app.common.IoSchedulerProvider
import app.scope.Scope

/**
 * Wraps the scheduler lookup so it runs only when the provider is invoked.
 */
val IoSchedulerDefinition: Function2<Scope, gp.a_2, IoSchedulerProvider> =
    { _, _ -> IoSchedulerProvider { yj.a_2.io() } }
