/*
 * Holds one full-page announcement in memory; calling getFullPage before any setFullPage throws
 * UninitializedPropertyAccessException, since the lateinit field is still unset.
 */
package app.passenger.data

import datastore.FullPageAnnouncementDataStore
import taxi.tap30.passenger.datastore.FullPageAnnouncement

class FullPageAnnouncementStore : FullPageAnnouncementDataStore {
    private lateinit var fullPageAnnouncement: FullPageAnnouncement
    override fun getFullPage(): FullPageAnnouncement = fullPageAnnouncement

    override fun setFullPage(fullPage: FullPageAnnouncement) {
        fullPageAnnouncement = fullPage
    }
}
