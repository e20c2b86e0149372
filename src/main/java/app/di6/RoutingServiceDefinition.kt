package app.di6

import app.datastore.TippingStore
import app.ride.tip.InMemoryTipDataStore
import app.scope.Scope

/**
 * Tip data lives only in memory in the instance this returns.
 */
val RoutingServiceDefinition: Function2<Scope, gp.a_2, TippingStore> =
    { _, _ -> InMemoryTipDataStore() }
