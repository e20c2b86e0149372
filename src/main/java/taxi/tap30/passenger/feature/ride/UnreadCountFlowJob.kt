/*
 * Updates the FAQ badge flag on the UI dispatcher for each menu notification emission.
 */
package taxi.tap30.passenger.feature.ride

import kotlinx.coroutines.withContext
import resource.Resource.Success

private suspend fun RideViewModel.unreadCountFlowJob() {
    notificationDataStore.menuNotifications().collect {
        withContext(uiDispatcher()) {
            // A count of 0 gives false; any positive count, such as 3, gives true.
            applyState { state ->
                state.copy(showFaqBadge = Success(it.faq.badgeNumber > 0))
            }
        }
    }
}
