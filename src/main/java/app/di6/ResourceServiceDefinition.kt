package app.di6

import app.data.store.SosStore
import app.sos.SosDataStore
import app.scope.Scope

/**
 * The SOS store is built without any dependency from the scope.
 */
val ResourceServiceDefinition: Function2<Scope, gp.a_2, SosDataStore> =
    { _, _ -> SosStore() }
