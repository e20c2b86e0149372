/*
 * Satisfies ReferralStore with a new InMemoryReferralStore, which needs nothing from the scope or
 * parameters.
 */
package app.di6

import app.data.store.InMemoryReferralStore
import app.datastore.ReferralStore
import org.koin.core.scope.Scope

val ReferralStoreDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, ReferralStore> =
    { _, _ -> InMemoryReferralStore() }
