package analytics

import android.app.Application
import android.content.Context

/**
 * The app's named tracking calls, each sent as an [AnalyticsEvent] once [init] has run (the
 * analytics agents are set up by then); a failure carries the error's class name.
 */
class AnalyticsTracker(applicationContext: Context) {

    private var started = false

    /** Called by the application once the analytics agents are set up. */
    fun init(application: Application) {
        started = true
    }

    private fun track(key: String, error: Throwable? = null) {
        if (!started) return
        val event = AnalyticsEvent(key)
        error?.let { event.params["error"] = it.javaClass.simpleName }
        log(event)
    }

    fun onRideRateSuccessful() = track("ride_rate_successful")

    fun onCancelRideSuccess() = track("cancel_ride_success")

    fun onCancelRideFailed(error: Throwable) = track("cancel_ride_failed", error)

    fun onSubmitPrebookScreenBackPressed() = track("submit_prebook_back_pressed")

    fun onSubmitPrebookRequestSuccess() = track("submit_prebook_request_success")

    fun onSubmitPrebookRequestFailure(error: Throwable) = track("submit_prebook_request_failure", error)

    fun cancelPrebookSuccess() = track("cancel_prebook_success")

    fun cancelPrebookFailed(error: Throwable) = track("cancel_prebook_failed", error)

    fun onPrebookRideHistoryCancelButtonClicked() = track("prebook_ride_history_cancel_clicked")

    fun onPrebookBrateNorCancelButtonClicked() = track("prebook_finding_driver_cancel_clicked")

    fun cancelPrebookBrateNorSuccess() = track("cancel_prebook_finding_driver_success")

    fun cancelPrebookBrateNorFailed(error: Throwable) = track("cancel_prebook_finding_driver_failed", error)
}
