package app.di6

import app.data.store.ReferralStore2
import app.datastore.ReferralStore
import app.scope.Scope

/**
 * Ignores the scope and returns a fresh store on every invocation.
 */
val ExtraServiceDefinition: Function2<Scope, gp.a_2, ReferralStore> =
    { _, _ -> ReferralStore2() }
