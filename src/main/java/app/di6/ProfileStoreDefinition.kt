/*
 * Supplies the datamodel ProfileStore type with the data.store class of the same name, imported
 * under an alias because both simple names clash.
 */
package app.di6

import app.data.store.ProfileStore as ProfileStoreImpl
import app.datamodel.ProfileStore
import org.koin.core.scope.Scope

val ProfileStoreDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, ProfileStore> =
    { _, _ -> ProfileStoreImpl() }
