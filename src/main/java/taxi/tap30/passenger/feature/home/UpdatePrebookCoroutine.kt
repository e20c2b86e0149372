/*
 * Publishes the reservation, or null, to the view model's prebook LiveData on the UI dispatcher.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.withContext
import taxi.tap30.passenger.datastore.Prebook

class UpdatePrebookCoroutine(
    private val reservation: Prebook.Reservation?,
    private val viewModel: HomeViewModel,
) {
    // The reservation is shown only while it is less than 12 hours away.
    suspend operator fun invoke() {
        val diff = reservation?.time?.diffToNow()
        // A null or -1 diff clears it; otherwise milliseconds truncate to hours, so 43,199,999
        // shows (11) and 43,200,000 clears (12).
        if (diff == null || diff == -1L || diff / (1000 * 60 * 60) >= 12) withContext(context = viewModel.uiDispatcher()) { viewModel.prebookLiveData.value = null }
        else withContext(context = viewModel.uiDispatcher()) { viewModel.prebookLiveData.value = reservation }
    }
}
