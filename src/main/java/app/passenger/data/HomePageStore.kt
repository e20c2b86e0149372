package app.passenger.data

import datastore.AlertPlayer
import taxi.tap30.passenger.datastore.HomePageItem

/**
 * Reading homePage before assignment throws UninitializedPropertyAccessException.
 */
class HomePageStore : AlertPlayer {
    override lateinit var homePage: List<HomePageItem>
}
