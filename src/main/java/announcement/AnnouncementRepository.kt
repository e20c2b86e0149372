package announcement

import taxi.tap30.passenger.feature.home.Announcement

/**
 * Fetches the announcements the server has for the home page, the ride-finding ads and the
 * loyalty banner.
 */
interface AnnouncementRepository {
    suspend fun getAnnouncement(): Announcement?
}
