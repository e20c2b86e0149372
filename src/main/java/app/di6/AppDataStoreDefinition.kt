/*
 * Supplies the app data store as a new token store that needs no dependencies.
 */
package app.di6

import app.crash.AppDataStore
import app.data.store.FcmTokenStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val AppDataStoreDefinition: (Scope, ParametersHolder) -> AppDataStore = { scope, _ ->
    (FcmTokenStore())
}
