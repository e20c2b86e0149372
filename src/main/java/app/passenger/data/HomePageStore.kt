/*
 * Holds the home page item list in memory; getHomePage throws UninitializedPropertyAccessException
 * until setHomePage has stored a list.
 */
package app.passenger.data

import datastore.HomePageAnnouncementDataStore
import taxi.tap30.passenger.datastore.HomePageItem

class HomePageStore : HomePageAnnouncementDataStore {
    private lateinit var homePageItems: List<HomePageItem>

    override fun getHomePage(): List<HomePageItem> = homePageItems

    override fun setHomePage(homePageItems: List<HomePageItem>) {
        this.homePageItems = homePageItems
    }
}
