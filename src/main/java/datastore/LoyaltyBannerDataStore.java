package datastore;

import taxi.tap30.passenger.datastore.LoyaltyClubBanner;

/**
 * DataStore for the current {@link LoyaltyClubBanner}.
 * */
public interface LoyaltyBannerDataStore {

    /**
     * Replaces the current loyalty club banner held by this store.
     */
    void setBanner(LoyaltyClubBanner item);

    LoyaltyClubBanner getBanner();
}
