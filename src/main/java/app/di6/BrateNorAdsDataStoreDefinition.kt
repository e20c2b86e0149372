/*
 * Supplies the Koin definition that answers requests for BrateNorAdsDataStore with a
 * BrateNorAdsStore instance.
 */
package app.di6

import app.passenger.data.BrateNorAdsStore
import org.koin.core.scope.Scope
import datastore.BrateNorAdsDataStore
import org.koin.core.parameter.ParametersHolder

object BrateNorAdsDataStoreDefinition : (Scope, ParametersHolder) -> BrateNorAdsDataStore {

    /**
     * The declared return type lets callers depend on the interface while this line picks the
     * implementation.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): BrateNorAdsDataStore =
            BrateNorAdsStore()
}
