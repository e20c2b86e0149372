/*
 * Supplies menu notifications by fetching them from MenuApi and returning the response's data
 * payload.
 */
package app.menu

import menu.MenuApi
import taxi.tap30.passenger.datastore.menu.MenuNotifications

class RemoteMenuRepository(
    private val menuApi: MenuApi
) : MenuRepository {

    override suspend fun getNotifications(): MenuNotifications {
        return menuApi.getNotifications().data
    }
}
