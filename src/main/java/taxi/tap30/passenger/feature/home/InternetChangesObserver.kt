/*
 * Suspends while collecting the app repository's internet-change flow, handing each emission to an
 * internet status collector.
 */
package taxi.tap30.passenger.feature.home

internal class InternetChangesObserver(private val homeViewModel: HomeViewModel) {
    suspend fun observe() {
        homeViewModel.appRepository.observeInternetChanged().collect(InternetStatusCollector(homeViewModel))
    }
}
