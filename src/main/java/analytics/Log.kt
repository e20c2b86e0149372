package analytics

/** Sends [event] to every analytics agent. */
fun log(event: AnalyticsEvent) {
    event.log()
}

/** Sends the screen view [event] to the analytics agents that track screens. */
fun log(event: AnalyticsScreenEvent) {
    event.log()
}
