package analytics

/** Sends [event] to every analytics agent. */
fun log(event: AnalyticsEvent) {
    event.log()
}

/** Reports [exception] to the crash reporter. */
fun report(exception: Exception) {
    exception.report()
}
