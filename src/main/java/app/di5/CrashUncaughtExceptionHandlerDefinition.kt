/*
 * Builds a crash uncaught-exception handler from one scope-resolved dependency and ignores any
 * parameters passed with the request.
 */
package app.di5

import app.crash.CrashUncaughtExceptionHandler
import org.koin.core.scope.Scope

object CrashUncaughtExceptionHandlerDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, CrashUncaughtExceptionHandler> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): CrashUncaughtExceptionHandler {
        // The lookup's type is inferred from the constructor.
        return CrashUncaughtExceptionHandler(
            scope.get()
        )
    }
}
