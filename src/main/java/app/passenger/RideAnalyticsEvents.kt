/*
 * Defines analytics events: three fixed events exposed through getters, a ride-finished event
 * built per user, and a helper that builds and logs an SMS-to-driver event at once.
 */
package app.passenger

import analytics.AnalyticsEvent
import analytics.log

private val tripSelectEvent = AnalyticsEvent("trip_select")
val clickOnRideDetailsEvent get() = tripSelectEvent

private val buttonSheetWeblogEvent = AnalyticsEvent("buttomesheet_weblog")
val selectNewsItemEvent get() = buttonSheetWeblogEvent

private val sendReceiptEvent = AnalyticsEvent("trip_sendreceipt")
val sendRideReceiptEvent get() = sendReceiptEvent

/**
 * Builds the event without logging it, so the caller must log it.
 */
fun rideFinishedEvent(userId: Int): AnalyticsEvent {
    return AnalyticsEvent("ride_finished").also {
        it.metrixKey = "qhkvj"
        it.params = mapOf(
            "userId" to userId.toString()
        )
    }
}

fun sendTextToDriver(rideStatus: String) {
    AnalyticsEvent("sms_to_driver").also {
        it.params = mapOf(
            "rideStatus" to rideStatus
        )
    }.run(::log)
}
