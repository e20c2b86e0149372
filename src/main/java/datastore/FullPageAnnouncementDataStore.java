package datastore;

import taxi.tap30.passenger.datastore.FullPageAnnouncement;

/**
 * Holds the current full page announcement.
 */
public interface FullPageAnnouncementDataStore {

    /**
     * Replaces the current full page announcement held by this store.
     */
    void setFullPage(FullPageAnnouncement fullPage);

    FullPageAnnouncement getFullPage();
}
