/*
 * Satisfies SosDataStore with a new SosStore that takes no constructor arguments.
 */
package app.di6

import app.data.store.SosStore
import app.sos.SosDataStore
import org.koin.core.scope.Scope

val SosDataStoreDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, SosDataStore> =
    { _, _ -> SosStore() }
