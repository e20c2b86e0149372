/*
 * Declares one callback per tracked moment of the app. These cover start-up and API init, calling
 * the driver, cancelling a ride, the prebook screens and requests, menu pages, the bottom sheet,
 * origin and destination, search, sending a ride request and rating. Each failure callback
 * receives the Throwable that caused it. The interface sets no order of calls.
 */
package analytics

import android.content.Context
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.Ride

/**
 * The app's event tracker: start-up, ride, cancel, prebook and menu events under their own names.
 */
interface AnalyticsTracker {
    /**
     * This is the only member that is given a Context.
     */
    fun init(context: Context)
    fun onAppOpened()
    fun onCallDriverClicked()
    fun onAnonymousCallClicked()
    fun onCancelRideClicked()
    fun onCancelRideSuccess()
    fun onCancelRideFailed(throwable: Throwable)
    fun onCancelBrateNorClicked()
    fun onRideSafetyButtonClicked()
    fun onPrebookButtonClicked()
    fun onPrebookDatePickerGuideClicked()
    fun onSubmitPrebookScreenBackPressed()
    fun onSubmitPrebookRequestSuccess()
    fun onSubmitPrebookRequestFailure(throwable: Throwable)
    fun prebookDatePickerBackPressed()
    fun submitPrebookDatePickerButton()
    fun apiInitSuccess()
    fun apiInitFailed(throwable: Throwable)
    fun onSupportPageOpened()
    fun onProfilePageOpened()
    fun onSettingPageOpened()
    fun onPromotionPageOpened()
    fun onCreditPageOpened()
    fun onNavigationMenuClicked()
    fun onHomePagePrebookButtonClicked()
    fun onRideHistoryPageOpened()
    fun onTorvaVexOpened()
    fun onBottomSheetExpand()
    /**
     * The origin and the destination are each passed as a plain string.
     */
    fun setOrigin(source: String)
    fun setDestination(source: String)
    fun onSearchBarClicked()
    fun onSendRideRequestSuccessful()
    fun onSendRideRequestFailed(throwable: Throwable)
    fun cancelPrebookSuccess()
    fun cancelPrebookFailed(throwable: Throwable)
    fun cancelPrebookBrateNorSuccess()
    fun cancelPrebookBrateNorFailed(throwable: Throwable)
    fun onRideRateSuccessful()
    fun onRideRateFailed(throwable: Throwable)
    /**
     * Unlike the other cancel callbacks, this one receives both the ride and the cancellation
     * reason that was chosen.
     */
    fun cancelPrebookRideCancel(ride: Ride, cancellationReason: CancellationReason)
    fun onPrebookRideHistoryCancelButtonClicked()
    fun cancelPrebookAssignedRide()
    fun onPrebookBrateNorCancelButtonClicked()
}
