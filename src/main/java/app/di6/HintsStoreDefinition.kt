/*
 * Supplies the hints store by wrapping the hint API in a data store. The Retrofit-backed hint API
 * definition provides that API.
 */
package app.di6

import app.datastore.HintsStore
import app.passenger.data.CoroutineHintsDataStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.api.HintApi

val HintsStoreDefinition: (Scope, ParametersHolder) -> HintsStore = { scope, _ ->
    (CoroutineHintsDataStore(scope.get<HintApi>()))
}
