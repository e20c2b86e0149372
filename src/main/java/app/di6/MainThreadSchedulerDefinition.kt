package app.di6

import app.common.PostExecutionThread as MainThreadSchedulerProvider
import org.koin.core.scope.Scope

/**
 * Returns a provider that defers the scheduler lookup until it is asked.
 */
val MainThreadSchedulerDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, MainThreadSchedulerProvider> =
    { _, _ ->
        MainThreadSchedulerProvider {
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        }
    }
