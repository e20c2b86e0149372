/*
 * Keeps one loyalty club banner in memory; getBanner returns null until setBanner is called, and
 * each call replaces it.
 */
package app.passenger.data

import datastore.LoyaltyBannerDataStore
import taxi.tap30.passenger.datastore.LoyaltyClubBanner

class LoyaltyClubBannerStore : LoyaltyBannerDataStore {

    private var banner: LoyaltyClubBanner? = null

    override fun getBanner(): LoyaltyClubBanner? = banner

    override fun setBanner(loyaltyClubBanner: LoyaltyClubBanner) {
        banner = loyaltyClubBanner
    }
}
