package analytics

/** Sends [event] to every analytics agent. */
fun log(event: AnalyticsEvent) {
    event.log()
}
