/*
 * Supplies a PostExecutionThread built from a lambda returning RxAndroid's main-thread scheduler,
 * which runs work on Android's UI looper.
 */
package app.di6

import app.common.PostExecutionThread
import org.koin.core.scope.Scope

val MainThreadSchedulerDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, PostExecutionThread> =
    { _, _ ->
        PostExecutionThread {
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        }
    }
