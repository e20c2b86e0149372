package app.crash

/**
 * Keeps the report of the app's latest crashes, so it can be read after a restart.
 */
interface CouponApi {

    fun getLatestCrashReport(): String

    fun submitCrash(throwable: Throwable, thread: Thread)
}
