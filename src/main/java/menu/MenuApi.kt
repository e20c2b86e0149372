package menu

import retrofit2.http.GET
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.datastore.menu.MenuNotifications

/**
 * The side-menu endpoint of the passenger API.
 */
interface MenuApi {

    @GET("v2/user/menu/notifications")
    suspend fun getNotifications(): ApiResponse<MenuNotifications>
}
