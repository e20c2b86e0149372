/*
 * Fetches the current announcement from the repository on each call and passes each non-null part
 * to its own data store, then returns the whole announcement to the caller. A part that is null
 * leaves its store untouched, and a null announcement skips every write and is returned as null.
 */
package announcement.home

import datastore.BrateNorAdsDataStore
import datastore.FullPageAnnouncementDataStore
import datastore.HomePageAnnouncementDataStore
import datastore.LoyaltyBannerDataStore
import taxi.tap30.passenger.feature.home.Announcement
import app.coroutine.AsyncUseCase
import announcement.AnnouncementRepository

class GetAnnouncement(
    val announcementRepository: AnnouncementRepository,
    val loyaltyBannerDataStore: LoyaltyBannerDataStore,
    val brateNorAdsDataStore: BrateNorAdsDataStore,
    val fullPageAnnouncementDataStore: FullPageAnnouncementDataStore,
    val homePageAnnouncementDataStore: HomePageAnnouncementDataStore
) : AsyncUseCase<Unit, Announcement>() {
    override suspend fun coroutine(params: Unit): Announcement? {
        val announcement = announcementRepository.getAnnouncement()
        //store every announcement part that is present
        announcement?.run {
            brateNorAds?.let { brateNorAdsDataStore.setBrateNorAds(it) }
            loyaltyClubBanner?.let { loyaltyBannerDataStore.setBanner(it) }
            fullPageAnnouncement?.let {
                fullPageAnnouncementDataStore.setFullPage(it)
            }
            homePageItems?.let {
                // The store takes a list, so the single homePageItems value is wrapped as a
                // one-element list.
                homePageAnnouncementDataStore.setHomePage(listOf(it))
            }
        }
        return announcement
    }
}
