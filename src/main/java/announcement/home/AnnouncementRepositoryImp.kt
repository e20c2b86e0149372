/*
 * Fetches the announcement through the injected API and returns only the data field of its
 * response.
 */
package announcement.home

import announcement.AnnouncementRepository
import app.res.AnnouncementApi
import taxi.tap30.passenger.feature.home.Announcement

class AnnouncementRepositoryImp(
    private val announcementApi: AnnouncementApi,
) : AnnouncementRepository {

    override suspend fun getAnnouncement(): Announcement {
        return announcementApi.getAnnouncement().data
    }
}
