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
 * Reports the given exception
 */

fun Exception.report() {
    AnalyticsManager.report(this)
}

/**
 * Tracks Screenview on Matomo
 */
fun AnalyticsScreenEvent.log() {
    AnalyticsManager.logScreen(this)
}
