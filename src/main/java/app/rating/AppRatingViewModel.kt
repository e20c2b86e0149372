/*
 * Maps the rating prompt's three choices directly onto rating use cases and keeps no state of its
 * own.
 */
package app.rating

import viewmodel.base.BaseViewModel
import dispatcher.CoroutineDispatcherProvider
import ride.ClearRideRatingUseCase
import ride.RideRatingStatusUpdater

internal class AppRatingViewModel(
    private val setAppRatingStatus: RideRatingStatusUpdater,
    private val clearPreviousRating: ClearRideRatingUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel(coroutineDispatcherProvider) {

    /**
     * Cancelling and rating both pass false, so they record the same status.
     */
    fun cancelRatingAction() {
        setAppRatingStatus.execute(false)
    }

    fun rateToApplicationAction() {
        setAppRatingStatus.execute(false)
    }

    /**
     * Remind-later clears the rating with null instead of setting a status.
     */
    fun remindMeLaterAction() {
        clearPreviousRating.execute(null)
    }

}
