package app.di5

import app.crash.CrashUncaughtExceptionHandler
import app.scope.Scope

/**
 * Constructs the crash handler only; installing it as the uncaught handler happens elsewhere.
 */
object CouponServiceDefinition : Function2<Scope, gp.a_2, CrashUncaughtExceptionHandler> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): CrashUncaughtExceptionHandler {
        return CrashUncaughtExceptionHandler(
            scope.get()
        )
    }
}
