package datastore;

import java.util.List;

import taxi.tap30.passenger.datastore.HomePageItem;

/**
 * Holds the current home page items.
 */
public interface HomePageAnnouncementDataStore {

    /**
     * Replaces the current list of home page items held by this store.
     */
    void setHomePage(List<HomePageItem> homePageItems);

    List<HomePageItem> getHomePage();
}
