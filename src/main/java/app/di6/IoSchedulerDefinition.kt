/*
 * Supplies a UseCaseExecutor built from a lambda that returns RxJava's io scheduler, the pool
 * meant for blocking work.
 */
package app.di6

import app.common.UseCaseExecutor
import org.koin.core.scope.Scope

val IoSchedulerDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, UseCaseExecutor> =
    { _, _ -> UseCaseExecutor { io.reactivex.schedulers.Schedulers.io() } }
