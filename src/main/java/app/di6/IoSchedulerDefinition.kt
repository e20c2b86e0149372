package app.di6

import app.common.UseCaseExecutor as IoSchedulerProvider
import org.koin.core.scope.Scope

/**
 * Wraps the scheduler lookup so it runs only when the provider is invoked.
 */
val IoSchedulerDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, IoSchedulerProvider> =
    { _, _ -> IoSchedulerProvider { io.reactivex.schedulers.Schedulers.io() } }
