/*
 * Collects menu notifications from the data store, passing each value to a menu notifications
 * collector.
 */
package taxi.tap30.passenger.feature.home

internal class NotificationsObserver(private val homeViewModel: HomeViewModel) {
    suspend fun observe() {
        homeViewModel.notificationDataStore.menuNotifications().collect(MenuNotificationsCollector(homeViewModel))
    }
}
