/*
 * Builds the analytics events for the passenger ride flow: fixed events for connection errors and
 * for edit-capsule clicks, plus three builders for the preview fetch, the service selection and
 * the ride request. Each builder creates a new AnalyticsEvent per call and sets webEngageTrack to
 * true. Each fills params with the user id as a string, or "not set" when it is null. The preview
 * and selection builders also stamp the current TimeEpoch, passed through syncDeviceTimeWithServer
 * and converted with toJavaDate.
 */
package app.analytics3

import analytics.AnalyticsEvent
import app.common.syncDeviceTimeWithServer
import app.common.toJavaDate
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TimeEpoch

/*==================================================================================================
   Ride Events
 ================================================================================================ */

/*==============================================================================================
   Api Out of Reach Event
 ============================================================================================ */

val connectionErrorViewEvent = AnalyticsEvent("connection_error_view")

/*==============================================================================================
   Api Retry Event
 ============================================================================================ */

val connectionErrorRetryEvent = AnalyticsEvent("connection_error_retry")

/*==============================================================================================
   Ride Price Estimation Event
 ============================================================================================ */

fun torvaVexGetEvent(
    servicesAttributes: List<Map<String, Any>>,
    userId: Int?,
    hasReturn: Boolean,
    waitingTime: Int,
): AnalyticsEvent {
    // The event carries the user, the return-trip flag, the waiting time and a timestamp, then
    // merges in every service's attribute map.
    val event = AnalyticsEvent("ride_preview_get")
    event.webEngageTrack = true
    // mutableMapOf is needed because apply calls putAll. Maps merge in list order, so a key
    // repeated across services keeps the last value, and a service key named userId, hasReturn,
    // time or waitingTime replaces the base entry. An empty list leaves only the four base
    // entries.
    event.params = mutableMapOf<String, Any>(
        "userId" to (userId?.toString() ?: "not set"),
        "hasReturn" to hasReturn,
        "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate(),
        "waitingTime" to waitingTime
    ).apply { servicesAttributes.forEach { putAll(it) } }
    return event
}

/*==============================================================================================
   Ride Service Selection Event
 ============================================================================================ */

fun torvaVexSelectedServiceEvent(
    serviceKey: String,
    serviceAttributes: Map<String, Any>,
    userId: Int?
): AnalyticsEvent {
    val event = AnalyticsEvent("ride_preview_selected_service")
    event.webEngageTrack = true
    // serviceAttributes is merged after the base entries, so an attribute named serviceKey, userId
    // or time overrides them.
    event.params = mutableMapOf<String, Any>(
        "serviceKey" to serviceKey,
        "userId" to (userId?.toString() ?: "not set"),
        "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate()
    ).apply { putAll(serviceAttributes) }
    return event
}

/*==============================================================================================
   Ride Request Event
 ============================================================================================ */

fun rideRequestEvent(ride: Ride, userId: Int?): AnalyticsEvent {
    val event = AnalyticsEvent("ride_request")
    event.webEngageTrack = true
    // A read-only map with no timestamp. discount is passengerPrice minus passengerShare, so
    // 120000 and 90000 give 30000.
    event.params = mapOf(
        "userId" to (userId?.toString() ?: "not set"),
        "userRole" to "PASSENGER",
        "serviceKey" to ride.serviceKey,
        "hasReturn" to ride.hasReturn,
        "numberOfPassenger" to ride.numberOfPassengers,
        "waitingTime" to ride.waitingTime,
        "discount" to (ride.passengerPrice - ride.passengerShare),
        "passengerShare" to ride.passengerShare,
    )
    return event
}

/*==============================================================================================
   Ride Edit (Origin, Destination, etc.)
 ============================================================================================ */

val clickOnEditOrigin = AnalyticsEvent("edit_origin_capsule")

/**
 * Like the other top-level events here, this is one instance created once and reused on every
 * click, not rebuilt per send.
 */
val clickOnEditDestination = AnalyticsEvent("edit_destination_capsule")
