/*
 * Satisfies TippingStore with a new InMemoryTipDataStore, needing nothing from the scope or
 * parameters.
 */
package app.di6

import app.datastore.TippingStore
import app.ride.tip.InMemoryTipDataStore
import org.koin.core.scope.Scope

val TippingStoreDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, TippingStore> =
    { _, _ -> InMemoryTipDataStore() }
