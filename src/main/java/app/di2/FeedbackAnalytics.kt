/*
 * Defines fixed analytics events for the rating, tip, destination-edit and credit payment screens,
 * plus two helpers that build events with parameters.
 */
package app.di2

import analytics.AnalyticsEvent
import analytics.log

val showNpsScreenEvent = AnalyticsEvent("nps_page_view")


val submitNpsScoreEvent = AnalyticsEvent("nps_page_submit")

val changeDriverScoreEvent = AnalyticsEvent("nps_page_bar")

val selectTipNpsEvent = AnalyticsEvent("nps_tip_select")
val confirmTipNpsEvent = AnalyticsEvent("nps_tip_confirm")
val addDestinationEvent = AnalyticsEvent("edit_destination_plus")
val editDestinationConfirmEvent = AnalyticsEvent("edit_destination_confirm")
val confirmSelectCreditPaymentMethodEvent = AnalyticsEvent("confirm_credit_payment")
val gallaRoTipConfirmEvent = AnalyticsEvent("tip_confirm")

/**
 * Builds a one-off event keyed select_badge, whose only parameter is the badge title, and logs it
 * at once.
 */
fun logSelectDriverBadgeEvent(title: String) {
    AnalyticsEvent(key = "select_badge").apply {
        params = mapOf("title" to title)
        log(this)
    }
}

/**
 * Returns the event without logging it. A null userId is sent as the text not set, so the userId
 * parameter is always present. webEngageTrack is switched on for this event.
 */
fun npsRateEvent(userId: Int?, rideId: String, rate: Int): AnalyticsEvent {
    val id = userId?.toString() ?: "not set"
    return AnalyticsEvent("nps_rate", mutableMapOf("userId" to id, "rideId" to rideId, "rate" to rate)).apply {
        webEngageTrack = true
    }
}
