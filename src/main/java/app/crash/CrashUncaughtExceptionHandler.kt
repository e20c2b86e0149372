/*
 * Installs itself as the default uncaught-exception handler, records each crash in the store, then
 * passes the crash to the handler that was set before, if any.
 */
package app.crash

class CrashUncaughtExceptionHandler(private val applicationCrashDataStore: CouponApi) : Thread.UncaughtExceptionHandler {

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    fun applyToThread() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        applicationCrashDataStore.submitCrash(e, t)
        previousHandler?.uncaughtException(t, e)
    }
}
