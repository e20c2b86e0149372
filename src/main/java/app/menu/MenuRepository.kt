package app.menu

import taxi.tap30.passenger.datastore.menu.MenuNotifications

/**
 * Fetches the side-menu badges from the server.
 */
interface MenuRepository {
    suspend fun getNotifications(): MenuNotifications
}
