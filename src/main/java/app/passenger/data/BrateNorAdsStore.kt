/*
 * Keeps one BrateNorAds value in memory; the getter returns null until the setter is first called,
 * and each later set replaces it.
 */
package app.passenger.data

import datastore.BrateNorAdsDataStore
import taxi.tap30.passenger.datastore.BrateNorAds

class BrateNorAdsStore : BrateNorAdsDataStore {

    private var brateNorAds: BrateNorAds? = null

    override fun getBrateNorAds(): BrateNorAds? = brateNorAds

    override fun setBrateNorAds(brateNorAds: BrateNorAds) {
        this.brateNorAds = brateNorAds
    }
}
