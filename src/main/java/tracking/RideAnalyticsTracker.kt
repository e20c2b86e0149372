/*
 * Maps each ride, prebook, page and menu callback of the analytics interface to a fixed event
 * name, plus optional string parameters, and sends all of them through the private track method.
 * Outcome pairs such as ride request, rating and prebook cancellation share one event name, and
 * the isSuccessful parameter tells the two outcomes apart. Because track has an empty body, no
 * event currently leaves this class, and init stores nothing, so the methods can be called in any
 * order.
 */
package tracking

import android.content.Context
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideTag
import analytics.AnalyticsTracker

class RideAnalyticsTracker : AnalyticsTracker {
    override fun init(context: Context) {
    }

    /**
     * params defaults to an empty map, so plain clicks and page openings carry only the event
     * name.
     */
    private fun track(name: String, params: Map<String, String> = emptyMap()) {
        // Events are not forwarded anywhere.
    }


    override fun onAppOpened() {
        track("app_open_unique_event")
    }

    override fun onCallDriverClicked() {
        track("call_driver")
    }

    override fun onAnonymousCallClicked() {
        track("anonymous_calling_driver")
    }

    override fun onCancelRideClicked() {
        track("cancel_ride_clicked")
    }

    override fun onCancelRideSuccess() {
        // This success and onCancelRideFailed share "cancel_ride", but only the failure adds
        // parameters, so a success here has no isSuccessful key, unlike ride request or rating
        // successes.
        track("cancel_ride")
    }

    override fun onCancelRideFailed(throwable: Throwable) {
        track("cancel_ride", buildErrorParams(throwable))
    }

    override fun onCancelBrateNorClicked() {
        track("finding_driver_cancel")
    }

    override fun onRideSafetyButtonClicked() {
        track("ride_safety_button")
    }

    override fun onPrebookButtonClicked() {
        track("request_prebook_tapped")
    }

    override fun onPrebookDatePickerGuideClicked() {
        track("prebook_guide_icon_tapped")
    }

    override fun onSubmitPrebookScreenBackPressed() {
        track("prebook_reserveConfirmation_back_tapped")
    }

    override fun onSubmitPrebookRequestSuccess() {
        track("prebook_reserveConfirmation_accept_requested")
    }

    override fun onSubmitPrebookRequestFailure(throwable: Throwable) {
        track(
            "prebook_reserveConfirmation_accept_requested",
            buildErrorParams(throwable)
        )
    }

    override fun prebookDatePickerBackPressed() {
        track("prebook_timePicker_canceled")
    }

    override fun submitPrebookDatePickerButton() {
        track("prebook_timePicker_accept_request")
    }


    override fun apiInitSuccess() {
        track("init_success_per_occurance")
    }

    override fun apiInitFailed(throwable: Throwable) {
        // The failure reuses the success event name; the error params set isSuccessful to "false"
        // to distinguish it.
        track("init_success_per_occurance", buildErrorParams(throwable))
    }

    override fun onSupportPageOpened() {
        track("open_support")
    }

    override fun onProfilePageOpened() {
        track("open_profile")
    }

    override fun onSettingPageOpened() {
        track("open_setting")
    }

    override fun onPromotionPageOpened() {
        track("open_promotions_page")
    }

    override fun onCreditPageOpened() {
        track("open_credit_page")
    }

    override fun onNavigationMenuClicked() {
        track("open_navigation_menu")
    }

    override fun onHomePagePrebookButtonClicked() {
        track("prebook_homeNotifier_tapped")
    }

    override fun onRideHistoryPageOpened() {
        track("open_ride_history")
    }

    override fun onTorvaVexOpened() {
        track("showing_ride_preview_page")
    }

    override fun onBottomSheetExpand() {
        track("swipe_up_ride_info")
    }

    override fun setOrigin(source: String) {
        // The caller's source string is passed as given under the key "source", and setDestination
        // uses the same key.
        track("set_origin", mapOf("source" to source))
    }

    override fun setDestination(source: String) {
        track("set_destination", mapOf("source" to source))
    }

    override fun onSearchBarClicked() {
        track("tapping_on_the_search_bar")
    }

    override fun onSendRideRequestSuccessful() {
        // Success explicitly adds isSuccessful set to "true", pairing with onSendRideRequestFailed
        // under the same name.
        track("ride_request_button", buildSuccessParams())
    }

    override fun onSendRideRequestFailed(throwable: Throwable) {
        track("ride_request_button", buildErrorParams(throwable))
    }

    override fun cancelPrebookSuccess() {
        track("prebook_rideHistory_cancel_confirmation_accept_requested")
    }

    override fun cancelPrebookFailed(throwable: Throwable) {
        track(
            "prebook_rideHistory_cancel_confirmation_accept_requested",
            buildErrorParams(throwable)
        )
    }

    override fun cancelPrebookBrateNorSuccess() {
        track("prebook_brateNor_cancel_confirmation_requested")
    }

    override fun cancelPrebookBrateNorFailed(throwable: Throwable) {
        track(
            "prebook_brateNor_cancel_confirmation_requested",
            buildErrorParams(throwable)
        )
    }

    override fun onRideRateSuccessful() {
        track("NPS_page_submit_rate", buildSuccessParams())
    }

    override fun onRideRateFailed(throwable: Throwable) {
        track("NPS_page_submit_rate", buildErrorParams(throwable))

    }

    override fun cancelPrebookRideCancel(
        ride: Ride,
        cancellationReason: CancellationReason
    ) {
        // tags may be null; comparing with true treats null tags, or tags without a Prebook entry,
        // as a non-prebook ride, so nothing is tracked. Example: tags null gives null == true,
        // which is false.
        if (ride.tags?.any { it is RideTag.Prebook } == true) {
            when (ride.status) {
                // Delegates so that this path and a direct cancelPrebookAssignedRide call record
                // the same event.
                RideStatus.DRIVER_ASSIGNED -> cancelPrebookAssignedRide()
                RideStatus.DRIVER_ARRIVED -> {
                    // An arrived-driver cancel is recorded only for this exact reason code.
                    // Example: a DRIVER_ARRIVED prebook ride cancelled with any other code records
                    // nothing.
                    if (cancellationReason.code == "DRIVER_DID_NOT_ANSWER") {
                        track("prebook_driverArrived_cancel_reasonNotShowup_cancel_requested")
                    }
                }
                else -> {
                    // Nothing to do.
                }
            }
        }
    }


    override fun onPrebookRideHistoryCancelButtonClicked() {
        track("prebook_rideHistory_cancel_tapped")
    }


    /**
     * This method is also a public override, so it can be called directly as well as through
     * cancelPrebookRideCancel.
     */
    override fun cancelPrebookAssignedRide() {
        track("prebook_driverAssigned_cancel_requested")
    }

    override fun onPrebookBrateNorCancelButtonClicked() {
        track("prebook_brateNor_cancel_tapped")
    }

    private fun buildSuccessParams(): Map<String, String> =
        mapOf("isSuccessful" to "true")

    /**
     * A null throwable message becomes an empty string, which keeps the map's values non-null.
     * Example: IllegalStateException() gives isSuccessful "false" and message "".
     */
    private fun buildErrorParams(throwable: Throwable) =
        mapOf("isSuccessful" to "false", "message" to (throwable.message ?: ""))

}
