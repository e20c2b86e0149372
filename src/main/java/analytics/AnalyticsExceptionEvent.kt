package analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * @property throwable Exception throwable
 * @property label Label for the exception. It defaults to null.
 * @property function A setup lambda with the [AnalyticsExceptionEvent] as receiver.
 */
data class AnalyticsExceptionEvent(
    val throwable: Throwable,
    val label: String? = null,
    val function: AnalyticsExceptionEvent.() -> Unit = {},
) {
    internal var isCrashlyticsCallbackInitialize = false
    // Defaults to a no-op, so handle() is harmless before crashlytics() is called. The flag, not
    // this value, decides whether report() uses it.
    private var crashlyticsCallback: FirebaseCrashlytics.() -> Unit = {}

    init {
        function()
    }

    fun crashlytics(crashlyticsCallback: FirebaseCrashlytics.() -> Unit) {
        this.crashlyticsCallback = crashlyticsCallback
        isCrashlyticsCallbackInitialize = true
    }

    fun handle(firebaseCrashlytics: FirebaseCrashlytics) {
        crashlyticsCallback(firebaseCrashlytics)
    }
}
