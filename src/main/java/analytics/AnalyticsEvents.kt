/*
 * Defines the app's analytics events, either as shared AnalyticsEvent values with a fixed name and
 * sometimes fixed params, or as functions that fill params from their arguments. Functions typed
 * as AnalyticsEvent only build an event, while the others pass a name and an optional
 * configuration block to logEvent. All param values are strings, except the time Date and the
 * passengerShare Long in the urgent ride and cancel confirmation events.
 */
package analytics

import app.common.syncDeviceTimeWithServer
import app.common.toJavaDate
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch

val appOpenEvent = AnalyticsEvent("app_open_old")

/**
 * Both SOS feedback values share the event name sos_feedback, and only the BUTTON param, CLICK or
 * SEND, tells them apart.
 */
val sosFeedbackClickedEvent =
    AnalyticsEvent("sos_feedback") { params = buildMap { put("BUTTON", "CLICK") } }
val sosFeedbackSendEvent =
    AnalyticsEvent("sos_feedback") { params = buildMap { put("BUTTON", "SEND") } }

/**
 * The menu events carry no params, and each val is created once and shared by every reference to
 * it.
 */
val selectMenuGiftEvent = AnalyticsEvent("menu_gift")
val selectMenuInboxEvent = AnalyticsEvent("menu_inbox")
val selectMenuCreditEvent = AnalyticsEvent("menu_credit")
val selectMenuProfileEvent = AnalyticsEvent("menu_profile")
val selectMenuRideHistoryEvent = AnalyticsEvent("menu_trips")
val selectMenuFavoriteListEvent = AnalyticsEvent("menu_favorites")
val selectMenuSafetyEvent = AnalyticsEvent("menu_safety")
val selectMenuSupportEvent = AnalyticsEvent("menu_support")
val selectMenuDorviRaEvent = AnalyticsEvent("menu_driver_referral")
val selectMenuPassengerReferralEvent = AnalyticsEvent("menu_referral")

// Ride suggestion

val dalraToViewEvent = AnalyticsEvent("ride_suggestion_view")
val dalraToAcceptEvent = AnalyticsEvent("ride_suggestion_accept")
val dalraToDeclineEvent = AnalyticsEvent("ride_suggestion_decline")

// Announcement Full Page

val fullPageAnnouncementGotItButtonClickedEvent = AnalyticsEvent("full_page_gotit")
val fullPageAnnouncementShowMoreButtonClickedEvent = AnalyticsEvent("full_page_more")


// Announcement
val selectAnnouncementBannerEvent = AnalyticsEvent("banner_link")

// push notification
val onPushNotificationClickedEvent = AnalyticsEvent("notification_center")

// Urgent Ride
val urgentRideSelectionButtonBrateNorEvent = AnalyticsEvent("urgent_ride_select")
val cancelRideSelectionButtonBrateNorEvent = AnalyticsEvent("cancel_request")
val brateNorBannerSelectEvent = AnalyticsEvent("finding_driver_banner")
val cancelUrgentRideBrateNorEvent = AnalyticsEvent("urgent_ride_cancel")
val waitingTimeConfirmationEvent = AnalyticsEvent("waiting_time_confirm")

// credit
val selectCreditPaymentMethodEvent = AnalyticsEvent("select_credit_payment")
val confirmCreditPaymentMethodEvent = AnalyticsEvent("confirm_credit_payment")

// In Ride
val bottomSheetSwipeUpEvent = AnalyticsEvent("gallaro_buttomsheet_swipe")
val gallaRoRideSafetyButtonClickedEvent = AnalyticsEvent("safety_button")
val gallaRoPassengerReferralBottomSheetClickedEvent =
    AnalyticsEvent("buttomsheet_referral")

val gallaRoSafetyBottomSheetClickedEvent = AnalyticsEvent("buttomsheet_safety")
val gallaRoAdvertisementBottomSheetClickedEvent = AnalyticsEvent("buttomesheet_weblog")

val gallaRoSettingsButtonClicked = AnalyticsEvent("in_ride_settings_button")
val gallaRoVoucherButtonClicked = AnalyticsEvent("in_ride_voucher_button")

// ride history
val tripsSelectEvent = AnalyticsEvent("trips_select")

// apply voucher
val redeemConfirmationClickedEvent = AnalyticsEvent("menu_gift_confirm_code")


/**
 * Logs a passenger referral event from the menu with the given [channel].
 */
fun ppReferralEvent(channel: String) = logEvent("menu_pp_referral") {
    // buildMap gives the same one-entry map that mapOf gives in logPassengerReferralEvent, and
    // channel is passed through unchanged.
    params = buildMap { put("channel", channel) }
}

/**
 * On passenger shares referral link using button.
 */
fun logPassengerReferralEvent(channel: String) = logEvent("referral_share") {
    params = mapOf("channel" to channel)
}

// button logging

val callSupportEvent = AnalyticsEvent("support_call")
fun logSelectSupportCategoryEvent(title: String) = logEvent("support_select_category") {
    params = mapOf("title" to title)
}

fun logSelectSupportQuestionEvent(title: String) = logEvent("support_select_question")
val showTicketListEvent = AnalyticsEvent("support_messages_select")

val dorviRaConfirmationEvent = AnalyticsEvent("driver_referral_confirm")

// Urgent ride
fun urgentRequestEvent(
    userId: Int?,
    rideId: String,
    passengerShare: Long
): AnalyticsEvent = AnalyticsEvent("urgent_ride_confirm").apply {
    // This builder returns the event without calling logEvent and turns webEngageTrack off.
    // logCancelRideConfirmationEvent turns the flag on, and the other events leave it at
    // AnalyticsEvent's default.
    webEngageTrack = false
    // A null userId becomes a fixed placeholder string, so the key is always present. time is the
    // current TimeEpoch after syncDeviceTimeWithServer, converted with toJavaDate, and
    // passengerShare stays a Long.
    params = mapOf(
        "userId" to (userId?.toString() ?: "not seet"),
        "rideId" to rideId,
        "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate(),
        "passengerShare" to passengerShare
    )
}

/**
 * when user clicks cancel ride, one of the reasons are shown.
 * this event logs with which reason it was.
 */
fun logCancelRideConfirmationClickedEvent(reason: String) = logEvent("cancel_ride_confirm_click") {
    // Only the chosen reason is sent. User and ride details go in the separate cancel_ride_confirm
    // event below.
    params = mapOf(
        "reason" to reason
    )
}
fun logCancelRideConfirmationEvent(userId: Int?, rideId: String, reason: String) = logEvent("cancel_ride_confirm") {
    // Uses the same null-userId fallback and server-synced time as urgentRequestEvent, plus the
    // reason, and explicitly enables webEngageTrack.
    webEngageTrack = true
    params = mapOf(
        "userId" to (userId?.toString() ?: "not set"),
        "rideId" to rideId,
        "reason" to reason,
        "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate()
    )
}

/**
 * These ride-screen actions are logged with no params. The cancel_ride tap is a separate event
 * name from the two cancel confirmation events.
 */
val cancelRideClickedEvent = AnalyticsEvent("cancel_ride")
val smsToDriverEvent = AnalyticsEvent("sms_to_driver")
val chatClickedEvent = AnalyticsEvent("chat_with_driver")

/**
 * Each of the three ride-action events records only the ride status's name, so one event name is
 * split by the status in which the tap happened.
 */
fun logCallDriverClickedEvent(rideStatus: RideStatus) = logEvent("call_driver") {
    params = mapOf("rideStatus" to rideStatus.name)
}

fun logGallaRoEditDestinationClickedEvent(rideStatus: RideStatus) = logEvent("edit_destination") {
    params = mapOf("rideStatus" to rideStatus.name)
}

fun logGallaRoTipSelectionClickedEvent(rideStatus: RideStatus) = logEvent("tip_select") {
    params = mapOf("rideStatus" to rideStatus.name)
}

val gallaRoShakeSosEvent = AnalyticsEvent("in_ride_shake_sos")
