/*
 * Turns each menu notifications emission into a prebook reservation update on the view model.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.datastore.Prebook
import taxi.tap30.passenger.datastore.menu.MenuNotifications

internal class MenuNotificationsCollector(
    private val homeViewModel: HomeViewModel
) : FlowCollector<MenuNotifications> {

    override suspend fun emit(value: MenuNotifications) {
        // If a prebooking time is present, the view model gets a reservation holding that time and
        // null. If there is no time, it gets null.
        value.prebooking.time
            ?.let { time -> Prebook.Reservation(time, null) }
            ?.let { reservation -> homeViewModel.handlePrebookReservation(reservation) }
            ?: homeViewModel.handlePrebookReservation(null)
    }
}
