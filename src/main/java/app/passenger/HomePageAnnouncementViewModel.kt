/*
 * Publishes the data store's home-page announcement items as state once, when the view model is
 * created; nothing updates that state afterwards.
 */
package app.passenger

import resource.Idle
import resource.Resource
import resource.Success
import taxi.tap30.passenger.datastore.HomePageItem
import datastore.HomePageAnnouncementDataStore
import viewmodel.base.StatefulViewModel

class HomePageAnnouncementViewModel(
    private val homePageAnnouncementDataStore: HomePageAnnouncementDataStore
) : StatefulViewModel<HomePageAnnouncementViewModel.State>(
    initialState = State()

) {
    override fun onCreate() {
        super.onCreate()
        applyState {
            // The list is read synchronously, so state goes from Idle straight to Success.
            currentState.copy(homePage = Success(homePageAnnouncementDataStore.homePage))
        }
    }
    data class State(
        val homePage: Resource<List<HomePageItem>> = Idle,
    )
}
