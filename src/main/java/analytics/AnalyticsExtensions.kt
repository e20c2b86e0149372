package analytics

/**
 * Tracks given analytics event by calling all other provider's agents like Firebase, Metrix and others.
 * Just make the call `log()` and all will be taken care of.
 */

fun AnalyticsEvent.log() {
    // Events logged before AnalyticsManager.initialize() are dropped, not queued.
    AnalyticsManager.log(this)
}

/**
 * Builds the event named [key] with the [function] setup and tracks it at once.
 */
fun logEvent(key: String, function: AnalyticsEvent.() -> Unit = {}) {
    AnalyticsEvent(key, function = function).log()
}

/**
 * Reports the given exception
 */

fun report(exception: AnalyticsExceptionEvent) {
    AnalyticsManager.report(exception)
}

/**
 * Tracks Screenview on Matomo
 */
fun AnalyticsScreenEvent.log() {
    AnalyticsManager.logScreen(this)
}
