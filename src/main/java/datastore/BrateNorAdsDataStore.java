package datastore;

import taxi.tap30.passenger.datastore.BrateNorAds;

/**
 * Holds the current {@link BrateNorAds}.
 * @see BrateNorAds
 */
public interface BrateNorAdsDataStore {

    /**
     * Replaces the current BrateNorAds held by this store.
     */
    void setBrateNorAds(BrateNorAds brateNorAds);

    BrateNorAds getBrateNorAds();
}
