package app.di6

import app.data.store.ProfileStoreImpl
import app.datamodel.ProfileStore
import app.scope.Scope

/**
 * Scope is unused; the profile store has no constructor dependencies at all.
 */
val CacheServiceDefinition: Function2<Scope, gp.a_2, ProfileStore> =
    { _, _ -> ProfileStoreImpl() }
